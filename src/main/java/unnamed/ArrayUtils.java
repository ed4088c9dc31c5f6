package unnamed;

/**
 * Array helpers.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /** Fills target with first and then the items, and returns it. */
    public static Object[] concat(Object first, Object[] items, Object[] target) {
        target[0] = first;
        System.arraycopy(items, 0, target, 1, items.length);
        return target;
    }
}
