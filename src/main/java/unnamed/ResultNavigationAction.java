package unnamed;

import android.content.Context;

/**
 * The result of a completed web page: the user goes back to the content he came from, which
 * reads the session again to see the rights that the page gave.
 */
public final class ResultNavigationAction extends NavigationAction {
    @Override
    public final void navigate(Context context) {
        LicenceManager.refresh();
    }
}
