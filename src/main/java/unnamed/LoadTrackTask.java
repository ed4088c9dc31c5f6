package unnamed;

import android.text.TextUtils;

/**
 * Builds a track entry from an id and hands it to the player on the worker thread.
 */
public final class LoadTrackTask implements Runnable {

    final String trackId;
    final PreviewPlayer owner;

    public LoadTrackTask(PreviewPlayer owner, String trackId) {
        this.owner = owner;
        this.trackId = trackId;
    }

    @Override
    public final void run() {
        final QueueTrackEntity track;
        final String trackId = this.trackId;
        // A null or empty id loads nothing; the branch below then calls pause, which on
        // AudioPlayer2 pauses the engine.
        if (TextUtils.isEmpty(trackId)) {
            track = null;
        } else {
            track = new QueueTrackEntity(new Track(trackId, IdHelper.derive(trackId)));
        }

        if (track == null) {
            owner.player.pause();
            return;
        }
        // The byte constructor yields default options: start instantly at 0 on the music stream.
        owner.player.transitionTo(track, null, new PlayOptions((byte) 0));
    }
}
