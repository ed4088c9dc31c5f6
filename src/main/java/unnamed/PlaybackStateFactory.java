/*
 * Builds media session playback states through a shared builder. Before each build it copies the
 * last kept state into the builder.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public class PlaybackStateFactory {
    public final static String TAG = PlaybackStateFactory.class.getSimpleName();
    public final MediaSessionStateBuilder stateBuilder;
    public final MediaSessionCompat mediaSession;
    @Nullable
    public PlaybackStateCompat lastPlaybackState;

    public PlaybackStateFactory(MediaSessionStateBuilder mediaSessionStateBuilder, MediaSessionCompat mediaSessionCompat) {
        this.stateBuilder = mediaSessionStateBuilder;
        this.mediaSession = mediaSessionCompat;
    }

    @Nullable
    public final PlaybackStateCompat createPlaybackState(@Nullable QueueEntry queueEntry, int i, int i2, boolean z) {
        new StringBuilder("JukeboxMediaSessionPlaybackState, createPlaybackState, state = [").append(PlaybackStateNames.toName(i)).append("]");
        Logger2.debug();
        // A state of 0, or no entry, produces no playback state at all.
        if (i == 0 || queueEntry == null) {
            new StringBuilder("state = [").append(i).append("], track = ").append(queueEntry);
            Logger2.debug();
            return null;
        }
        // When a previous state is kept, the builder starts from it. Otherwise the builder keeps
        // whatever state it already held.
        if (this.lastPlaybackState != null) {
            this.stateBuilder.mState = this.lastPlaybackState;
        }
        this.stateBuilder.mItem = queueEntry;
        return this.stateBuilder.buildPlaybackState(i, i2, z);
    }
}
