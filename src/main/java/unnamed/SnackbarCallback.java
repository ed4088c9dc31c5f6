/*
 * Snackbar callback that stops the owning controller's preview only when the snackbar is swiped
 * away; other dismiss events do not stop it here.
 */
package unnamed;

import android.support.design.widget.Snackbar;

public final class SnackbarCallback extends Snackbar.Callback {
    final TrackPreviewController owner;

    public SnackbarCallback(TrackPreviewController owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismissed(Snackbar transientBottomBar, int event) {
        super.onDismissed(transientBottomBar, event);
        if (event == DISMISS_EVENT_SWIPE) {
            TrackPreviewController.stopPreview(owner);
        }
    }
}
