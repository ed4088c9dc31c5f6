package unnamed;

import java.util.Collection;

/**
 * Collection helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The items' texts joined by the separator, for example "1000,2000". */
    public static String join(String separator, Iterable<?> items) {
        StringBuilder joined = new StringBuilder();
        for (Object item : items) {
            if (joined.length() > 0) {
                joined.append(separator);
            }
            joined.append(item);
        }
        return joined.toString();
    }

    /** The collection's size, 0 for null. */
    public static int size(java.util.Collection<?> items) {
        return items == null ? 0 : items.size();
    }

    /** The list's item at the position, null for a null list or a position outside it. */
    public static <T> T get(java.util.List<T> items, int position) {
        return items == null || position < 0 || position >= items.size() ? null : items.get(position);
    }

    /** The items of both lists in order, those of the second that the first holds left out when distinct. */
    public static <T> java.util.List<T> merge(java.util.List<? extends T> first, java.util.List<? extends T> second, boolean distinct) {
        java.util.List<T> merged = new java.util.ArrayList<T>();
        if (first != null) {
            merged.addAll(first);
        }
        if (second != null) {
            for (T item : second) {
                if (!distinct || !merged.contains(item)) {
                    merged.add(item);
                }
            }
        }
        return merged;
    }
}
