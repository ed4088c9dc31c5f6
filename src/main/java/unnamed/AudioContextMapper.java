/*
 * Converts a stored audio context entity into a timed container id. The entity's timestamp in
 * seconds is kept, and its container type and container id become a ContainerId.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class AudioContextMapper implements Function<AudioContextEntity, TimedItem<ContainerId>> {

    final ContentRepository contentRepository;

    public AudioContextMapper(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public final TimedItem<ContainerId> apply(AudioContextEntity contextEntity) {
        return TimedItem.create(contextEntity.timestampSec, new ContainerId(contextEntity.containerType,
                contextEntity.containerId));
    }
}
