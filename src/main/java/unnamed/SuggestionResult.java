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

    /** The kinds that the API's suggestions hold besides tracks, albums and artists; null when none. */
    public List<PageRequest> pages;
    public List<TalkShowPlaylist> playlists;
    public List<TalkShow> talkShows;
    public List<ThemeRadio> themeRadios;
    public List<User> users;
    public List<Radio> radios;
    /** The track that plays, shown over the results; null when none. */
    public Track nowPlaying;

    /** A result read from the API's answer holds no cursor: nothing is left open. */
    public final void close() {
    }
}
