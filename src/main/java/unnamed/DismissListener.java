/*
 * Playback callback that passes the end of a preview on to the owning controller's
 * onPreviewFinished.
 */
package unnamed;

public final class DismissListener implements PlayerController2.PlaybackCallback {
    final TrackPreviewController owner;

    public DismissListener(TrackPreviewController owner) {
        this.owner = owner;
    }

    @Override
    public final void onFinished() {
        owner.onPreviewFinished();
    }
}
