/*
 * Adapts the Player2 interface onto one Android MediaPlayer. prepare resets the player, loads a
 * URI and starts playback at full volume once asynchronous preparation finishes. The listener
 * setters translate the platform callbacks into the interface's no-argument callbacks.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public final class MediaPlayerImpl implements Player2 {
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    public final void prepare(Context context, Uri uri) {
        try {
            // reset returns the player to the idle state, which setDataSource requires when the
            // player has been used before.
            this.mediaPlayer.reset();
            this.mediaPlayer.setDataSource(context, uri);
            this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public final void onPrepared(MediaPlayer mp) {
                    mp.setVolume(1.0f, 1.0f);
                    mp.start();
                }
            });
            // Returns immediately; playback begins only in the onPrepared callback registered
            // above.
            this.mediaPlayer.prepareAsync();
        } catch (IOException exc) {
            exc.getMessage();
            Logger2.e();
        }
    }

    @Override
    public final void setOnCompletionListener(final CompletionListener listener) {
        this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer mp) {
                listener.onCompletion();
            }
        });
    }

    @Override
    public final void setOnErrorListener(final ErrorListener listener) {
        this.mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public final boolean onError(MediaPlayer mp, int what, int extra) {
                listener.onError();
                // Returning false makes MediaPlayer also invoke the completion listener after this
                // error callback.
                return false;
            }
        });
    }

    @Override
    public final void stop(boolean release) {
        // stop is called only while playing. A release request frees the player either way.
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }

        if (release) {
            this.mediaPlayer.release();
        }
    }
}
