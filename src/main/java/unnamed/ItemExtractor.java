/*
 * Drops the timestamp from a timed container id and returns the bare item, typed as Object, for
 * use as an RxJava mapping function.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class ItemExtractor implements Function<TimedItem<ContainerId>, Object> {

    final ContentRepository contentRepository;

    public ItemExtractor(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public final Object apply(TimedItem<ContainerId> o) {
        return o.item();
    }
}
