package unnamed;

/** Puts the notifications list back at its top. */
public final class ScrollUtils {
    private ScrollUtils() {
    }

    public static void resetScroll(NotificationsCenterFragment fragment) {
        if (fragment != null && fragment.getRecyclerView() != null) {
            fragment.getRecyclerView().scrollToPosition(0);
        }
    }
}
