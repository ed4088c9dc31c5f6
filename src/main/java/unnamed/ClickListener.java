/*
 * Click handler that stops the owning controller's track preview whichever view was clicked.
 */
package unnamed;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final TrackPreviewController owner;

    public ClickListener(TrackPreviewController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        TrackPreviewController.stopPreview(owner);
    }
}
