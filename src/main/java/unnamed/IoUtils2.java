package unnamed;

import java.util.Collection;

/** Small checks on collections. */
public final class IoUtils2 {
    private IoUtils2() {
    }

    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }
}
