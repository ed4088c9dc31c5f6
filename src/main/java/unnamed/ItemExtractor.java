package unnamed;

/**
 * Returns the container id of a timed item and drops its timestamp.
 */
public final class ItemExtractor implements fnu<TimedItem<ContainerId>, Object> {

    final ContentRepository contentRepository;

    public ItemExtractor(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public final Object a(TimedItem<ContainerId> o) {
        return o.item();
    }
}
