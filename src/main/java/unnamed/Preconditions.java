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

    /**
     * Fails when the class is an anonymous class made in a Context, which it would leak. Named
     * inner classes, such as a service's callbacks that it waits on, are let through.
     */
    public static void checkNotContextInnerClass(Class<?> type, String message) {
        for (Class<?> outer = type; outer.isAnonymousClass(); outer = outer.getEnclosingClass()) {
            if (Context.class.isAssignableFrom(outer.getEnclosingClass())) {
                throw new IllegalArgumentException(message);
            }
        }
    }

    /** Fails when no drawable was assigned (0). */
    public static void checkDrawableRes(int resId, String message) {
        checkArgument(resId != 0, message);
    }

    /** Fails when no view id was assigned (0). */
    public static void checkIdRes(int resId, String message) {
        checkArgument(resId != 0, message);
    }
}
