package unnamed;

/**
 * Helpers for arrays of ints.
 */
public final class IntArrays {
    private IntArrays() {
    }

    /** The values as an array of Integers; an empty one for none. */
    public static Integer[] box(int[] values) {
        Integer[] boxed = new Integer[values == null ? 0 : values.length];
        for (int i = 0; i < boxed.length; i++) {
            boxed[i] = values[i];
        }
        return boxed;
    }
}
