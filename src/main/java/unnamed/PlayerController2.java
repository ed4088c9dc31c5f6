/*
 * Plays a track preview through a Player2 and pauses and later resumes the main player controls
 * around it. startPlayback records the callback and adopts the given player only if none is held.
 * It pauses the controls when their state is 5 or 6, registers completion and error handlers, and
 * prepares the preview URL. stopPlayback undoes the pause and stops the player, and on release it
 * drops the player and notifies the callback.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

public final class PlayerController2 {
    protected PlaybackCallback callback;
    @NonNull
    private Context context;
    private boolean needsReset;
    private Player2 player;

    public PlayerController2(@NonNull Context context) {
        this.context = context;
        this.needsReset = false;
    }

    public final void startPlayback(Track track, PlaybackCallback callback, final Player playerControls, Player2 mediaPlayer) {
        this.callback = callback;
        // While a player is held, the mediaPlayer argument is ignored until a release clears the
        // field.
        if (this.player == null) {
            this.player = mediaPlayer;
        }
        String preview = PreviewUrls.build(track.getPreview());
        int state = playerControls.getPlaybackState();
        // The decision is also kept in a final local, so the handlers act on the state seen at
        // start even if needsReset changes later.
        final boolean resetNeeded = state == 5 || state == 6;
        this.needsReset = resetNeeded;
        if (this.needsReset) {
            playerControls.pause();
        }
        this.player.setOnCompletionListener(new Player2.CompletionListener() {
            @Override
            public void onCompletion() {
                if (resetNeeded) {
                    playerControls.resume();
                }
                PlayerController2.this.stopPlayback(false, playerControls);
                PlayerController2.this.callback.onFinished();
            }
        });
        this.player.setOnErrorListener(new Player2.ErrorListener() {
            @Override
            public void onError() {
                if (resetNeeded) {
                    playerControls.resume();
                }
                PlayerController2.this.stopPlayback(true, playerControls);
                // After stopPlayback(true) clears the player, this check is false and onFinished
                // is not sent twice. It runs only when stop threw an IllegalStateException before
                // the field was cleared.
                if (PlayerController2.this.player != null) {
                    PlayerController2.this.callback.onFinished();
                }
            }
        });
        this.player.prepare(this.context, Uri.parse(preview));
    }

    public final void stopPlayback(boolean release, Player playerControls) {
        // The flag is cleared after the first stop, so later stopPlayback calls do not resume the
        // controls again.
        if (this.needsReset) {
            int state = playerControls.getPlaybackState();
            // The controls are resumed only if their current state is neither 5 nor 6.
            if (!(state == 5 || state == 6)) {
                playerControls.resume();
            }
            this.needsReset = false;
        }

        try {
            if (this.player != null) {
                this.player.stop(release);
                if (release) {
                    this.player = null;
                    // On release onFinished fires here too, so error paths notify the callback
                    // from here.
                    this.callback.onFinished();
                }
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from stop is logged and swallowed. The player field then
            // stays set and no callback fires here.
            e.getMessage();
            Logger2.e();
        }
    }

    public interface PlaybackCallback {
        void onFinished();
    }
}
