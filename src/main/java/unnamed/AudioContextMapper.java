package unnamed;

/**
 * Converts a stored audio context into a timed container id, keeping the entity's timestamp in
 * seconds.
 */
public final class AudioContextMapper implements fnu<AudioContextEntity, TimedItem<ContainerId>> {

    final ContentRepository contentRepository;

    public AudioContextMapper(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public final TimedItem<ContainerId> a(AudioContextEntity contextEntity) {
        return TimedItem.create(contextEntity.timestampSec, new ContainerId(contextEntity.containerType,
                contextEntity.containerId));
    }
}
