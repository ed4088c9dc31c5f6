package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * The suggestions for a query: the tracks, albums and artists that match it.
 */
public final class SuggestionResult {
    @NonNull
    public final List<TrackEntity> tracks;
    @NonNull
    public final List<Album> albums;
    @NonNull
    public final List<Artist> artists;

    public SuggestionResult(@NonNull List<TrackEntity> tracks, @NonNull List<Album> albums, @NonNull List<Artist> artists) {
        this.tracks = tracks;
        this.albums = albums;
        this.artists = artists;
    }

    public final boolean isEmpty() {
        return this.tracks.isEmpty() && this.albums.isEmpty() && this.artists.isEmpty();
    }
}
