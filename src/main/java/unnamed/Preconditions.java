package unnamed;

import android.content.Context;

/**
 * Argument checks that fail with the given message.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Fails when the class is an inner (non-static) class of a Context, which it would leak. */
    public static void checkNotContextInnerClass(Class<?> type, String message) {
        for (Class<?> outer = type; outer.getEnclosingClass() != null && !java.lang.reflect.Modifier.isStatic(outer.getModifiers()); outer = outer.getEnclosingClass()) {
            if (Context.class.isAssignableFrom(outer.getEnclosingClass())) {
                throw new IllegalArgumentException(message);
            }
        }
    }
}
