package unnamed;

import android.support.annotation.Nullable;

/**
 * A player's controls: the app's own player or a remote one (a cast device) that may take over its
 * queue.
 */
public interface Player {
    /** The track playing, which is also the queue's entry; null before a track is loaded. */
    @Nullable
    <T extends Track & QueueEntry> T getCurrentTrack();

    void playQueuePosition(int position, boolean fromUser);

    /** Publishes the player's state again, after a change that it does not see (a like). */
    void refreshState();

    void setPlaying(boolean playing);

    void skipToNext();

    void skipToPrevious();

    void seek(long position);

    void stop();

    /** 0 off, 1 repeat all, 2 repeat one. */
    int getRepeatMode();

    void setRepeatMode(int repeatMode);

    void toggleShuffle();

    int getPlaybackState();

    /** Whether this player is the one in use: events of a player that another took over are dropped. */
    boolean isActive();

    /** The position last sought to, in milliseconds. */
    int getPosition();

    /** Holds the status that the event poster stores before it tells the subscribers. */
    StatusHolder getStatusHolder();

    /** Pauses the playing track while another sound (a track's preview) plays. */
    void pause();

    /** Plays the paused track again. */
    void resume();

    /** The tracks of the queue, in play order; empty before any is loaded. */
    java.util.List<Track> getQueue();

    /** The index in the queue of the track that plays. */
    int getCurrentIndex();

    /** The content that the queue was loaded from; null when it was not given. */
    @Nullable
    PlayableItem getCurrentSource();

    /** How the track that plays was started. */
    PlayOptions getPlayOptions();

    boolean getShuffle();

    void setShuffle(boolean shuffle);

    /** Takes the tracks as the queue and the given one as the current track; the options say whether it plays at once. */
    void load(java.util.List<Track> queue, Track track, PlayOptions options, @Nullable PlayableItem source);

    /** The request that the player plays; null before one is loaded. */
    @Nullable
    PlayRequest getPlayRequest();

    /** The queue's track at the current index, else the one that the player's queue plays; null when none. */
    @Nullable
    ContentItem getCurrentItem();

    /** Loads the request, with the tracks that it carries as the queue; the options say whether it plays at once. */
    void load(PlayRequest request, PlayOptions options);

    /** Plays the tracks as the queue, from the one that the entry is; nothing when they don't hold it. */
    default void play(java.util.List<Track> tracks, JukeboxTrack entry) {
        for (Track track : tracks) {
            if (track.getId().equals(entry.getId())) {
                load(tracks, track, new PlayOptions(), null);
                return;
            }
        }
    }

    /** Whether the queue plays on demand (its source's listen type is MOD) rather than as a radio. */
    boolean isMod();
}
