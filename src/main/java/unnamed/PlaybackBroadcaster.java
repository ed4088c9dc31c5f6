/*
 * Sends a broadcast Intent describing the given queue entry whenever the derived playing and
 * preparing state changes, or on demand when forced. The state code is reduced to two booleans
 * that are kept between calls, so repeated codes that map to the same pair send nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

public final class PlaybackBroadcaster {
    private final Context context;
    /**
     * The last broadcast pair; both start false, so a first call whose code maps to false and
     * false sends nothing unless forced.
     */
    private boolean playing;
    private boolean preparing;

    public PlaybackBroadcaster(Context context) {
        this.context = context;
    }

    public final void broadcastPlaybackState(@NonNull String parameter, @NonNull QueueEntry entry,
                                             int state, boolean force) {
        boolean isPlaying;
        boolean isPreparing;
        boolean shouldConsider;
        switch (state) {
            case 2:
            case 3:
                isPlaying = false;
                isPreparing = true;
                break;
            case 5:
            case 6:
                isPlaying = true;
                isPreparing = false;
                break;
            case 7:
            case 10:
                isPlaying = false;
                isPreparing = false;
                break;
            default:
                // Unlisted codes are ignored unless forced, in which case they count as neither
                // playing nor preparing.
                if (!force) {
                    return;
                }
                isPlaying = false;
                isPreparing = false;
                break;
        }
        // Example: after a code 5 broadcast, code 6 maps to the same pair and returns early, while
        // code 7 sets playing to false, is stored, and is sent.
        if (isPlaying == this.playing && isPreparing == this.preparing) {
            // an unchanged state is only sent again when forced
            shouldConsider = !force;
        } else {
            this.playing = isPlaying;
            this.preparing = isPreparing;
            shouldConsider = false;
        }
        if (shouldConsider) {
            return;
        }

        // The action is the caller's parameter; the extras carry the stored flags, which equal the
        // new ones at this point.
        Intent broadcast = new Intent(parameter);
        broadcast.putExtra("id", entry.getId());
        broadcast.putExtra("track", entry.getTitle());
        broadcast.putExtra("albumId", entry.getAlbumId());
        broadcast.putExtra("album", entry.getAlbumTitle());
        broadcast.putExtra("artist", entry.getArtist());
        broadcast.putExtra("duration", entry.getDuration());
        broadcast.putExtra("isSoundAd", entry.isSoundAd());
        broadcast.putExtra("playing", playing);
        broadcast.putExtra("preparing", preparing);
        broadcast.putExtra("app", context.getPackageName());
        PlayableItem item = entry.getPlayableItem();
        // Container extras are added only when the entry has a playable item.
        if (item != null) {
            broadcast.putExtra("currentContainerId", item.getContentId());
            broadcast.putExtra("currentContainerType", item.getContainerType().toString());
        }
        context.sendBroadcast(broadcast);
    }
}
