package unnamed;

import android.content.Intent;

public final class NavigationTargets {
    private NavigationTargets() {
    }

    /** The dialog that adds the track to one of the user's playlists. */
    public static NavigationTarget addToPlaylist(PlaylistFavoriteManager playlists, Track track) {
        return new NavigationTarget(new Intent(Intent.ACTION_INSERT).putExtra("track_id", track.getId()));
    }
}
