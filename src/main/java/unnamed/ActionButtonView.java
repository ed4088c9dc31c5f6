package unnamed;

import android.view.View;

/**
 * A content page's action button (the play button or the floating action button): it can be
 * revealed, and pulls the page's swipe-to-refresh indicator down below it.
 */
public interface ActionButtonView {
    boolean isRevealSupported();

    void reveal();

    /** How far the swipe-to-refresh indicator moves down to clear the button. */
    int getSwipeRefreshOffset();

    /** The button as a view. */
    default View getView() {
        return (View) this;
    }
}
