package unnamed;

/**
 * Reloads the list that a fragment shows from its page.
 */
public final class ListRefreshHelper {
    private ListRefreshHelper() {
    }

    public static void refresh(RecyclerFragment fragment) {
        if (fragment.presenter != null) {
            fragment.presenter.reload();
        }
    }
}
