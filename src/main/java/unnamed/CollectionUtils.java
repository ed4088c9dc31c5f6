package unnamed;

import java.util.Collection;

/**
 * Collection helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The collection's size, 0 for null. */
    public static int size(java.util.Collection<?> items) {
        return items == null ? 0 : items.size();
    }
}
