package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;

import deezer.android.app.R;

/**
 * Plays a track's preview over the app's player, which pauses meanwhile, and shows it in a
 * snackbar: its action, or a swipe, stops the preview; the end of the preview hides the snackbar.
 */
public final class TrackPreviewController {
    @NonNull
    private final PlayerController2 previewPlayer;
    @NonNull
    private final Player player;
    @Nullable
    private Snackbar snackbar;

    public TrackPreviewController(@NonNull PlayerController2 previewPlayer, @NonNull Player player) {
        this.previewPlayer = previewPlayer;
        this.player = player;
    }

    /** Plays the preview of the track, shown in a snackbar on the anchor's screen. */
    public final void startPreview(@NonNull Track track, @NonNull View anchor) {
        this.snackbar = Snackbar.make(anchor, anchor.getContext().getString(R.string.preview_playing, track.getTitle()), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.action_stop, new ClickListener(this))
                .addCallback(new SnackbarCallback(this));
        this.snackbar.show();
        this.previewPlayer.startPlayback(track, new DismissListener(this), this.player, new MediaPlayerImpl());
    }

    /** Stops the preview: the preview player is released, which ends the preview. */
    static void stopPreview(@NonNull TrackPreviewController owner) {
        owner.previewPlayer.stopPlayback(true, owner.player);
    }

    final void onPreviewFinished() {
        Snackbar shown = this.snackbar;
        this.snackbar = null;
        if (shown != null) {
            shown.dismiss();
        }
    }
}
