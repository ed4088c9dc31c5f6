package unnamed;

/**
 * Loads the chart playlists of an editorial (the top of the user's country).
 */
public final class TopCountrySource extends PlaylistsSource {
    public final void load(String editorialId) {
        request("/editorial/" + editorialId + "/charts");
    }
}
