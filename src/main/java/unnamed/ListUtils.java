package unnamed;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** Whether the position is an index of the list. */
    public static boolean isValidPosition(List<?> list, int position) {
        return position >= 0 && position < list.size();
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
