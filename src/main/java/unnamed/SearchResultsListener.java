package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * Told of a search's progress and of each kind of result that it loads or fails to load.
 */
public interface SearchResultsListener {
    void onSearchStarted(@NonNull SearchQuery searchQuery);

    void onLoadStateChanged(SearchLoadState loadState);

    void onTopResultLoaded(@NonNull SearchQuery searchQuery, TopResult topResult);

    void onTopResultFailed(SuggestRequestError error);

    void onCategoriesLoaded(SearchQuery searchQuery, CategoryResult categories);

    void onSuggestionsLoaded(List<Suggestion> suggestions);

    void onResultsLoaded(@NonNull SearchQuery searchQuery, List<Track> tracks);

    void onTracksFailed(SuggestRequestError error);

    void onAlbumsLoaded(@NonNull SearchQuery searchQuery, List<Album> albums);

    void onAlbumsFailed(SuggestRequestError error);

    void onArtistsLoaded(@NonNull SearchQuery searchQuery, List<Artist> artists);

    void onArtistsFailed(SuggestRequestError error);

    void onPlaylistsLoaded(@NonNull SearchQuery searchQuery, List<Playlist> playlists);

    void onPlaylistsFailed(SuggestRequestError error);

    void onRadiosLoaded(@NonNull SearchQuery searchQuery, List<Radio> radios);

    void onRadiosFailed(SuggestRequestError error);

    void onHistoryFailed(SuggestRequestError error);
}
