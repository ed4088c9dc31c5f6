/*
 * Listens to search callbacks but acts on only one of them. When track results arrive for the
 * pending query while a pending track is set, it plays that track within those results. Every
 * other callback is empty.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import unnamed.PlayableItem.ContextType;

public final class ResultsPresenter implements SearchResultsListener {
    @NonNull
    final ContentSource contentSource;
    @NonNull
    final ContextType contextType;
    @NonNull
    final Player player;
    @NonNull
    final UserActionTracker resultsTracker;
    /**
     * Track to start once results for pendingQuery arrive; may be null.
     */
    @Nullable
    JukeboxTrack pendingTrack;
    /**
     * Query whose results should start playback; it is reset to the empty query after playing.
     */
    @NonNull
    SearchQuery pendingQuery;

    public ResultsPresenter(@NonNull ContentSource contentSource, @NonNull ContextType contextType, @NonNull Player player, @NonNull UserActionTracker resultsTracker) {
        // Starts with the empty query, so nothing plays until a query is set.
        this.pendingQuery = SearchQuery.empty();
        this.contentSource = contentSource;
        this.contextType = contextType;
        this.player = player;
        this.resultsTracker = resultsTracker;
    }

    public final void onLoadStateChanged(SearchLoadState loadState) {
    }

    public final void onAlbumsFailed(SuggestRequestError error) {
    }

    public final void onCategoriesLoaded(SearchQuery searchQuery, CategoryResult categories) {
    }

    public final void onTopResultLoaded(@NonNull SearchQuery searchQuery, TopResult topResult) {
    }

    public final void onAlbumsLoaded(@NonNull SearchQuery searchQuery, List<Album> albums) {
    }

    public final void onArtistsFailed(SuggestRequestError error) {
    }

    public final void onSearchStarted(@NonNull SearchQuery searchQuery) {
    }

    public final void onArtistsLoaded(@NonNull SearchQuery searchQuery, List<Artist> artists) {
    }

    public final void onSuggestionsLoaded(List<Suggestion> suggestions) {
    }

    public final void onTracksFailed(SuggestRequestError error) {
    }

    /**
     * Compares queries with equals, so a new but equal query object matches. After playing,
     * pendingQuery becomes empty, so the same results delivered again do not restart playback;
     * pendingTrack is kept.
     */
    public final void onResultsLoaded(@NonNull SearchQuery searchQuery, List<Track> tracks) {
        if (searchQuery.equals(this.pendingQuery) && this.pendingTrack != null) {
            this.player.play(tracks, this.pendingTrack);
            this.pendingQuery = SearchQuery.empty();
        }
    }

    public final void onPlaylistsLoaded(@NonNull SearchQuery searchQuery, List<Playlist> playlists) {
    }

    public final void onPlaylistsFailed(SuggestRequestError error) {
    }

    public final void onRadiosLoaded(@NonNull SearchQuery searchQuery, List<Radio> radios) {
    }

    public final void onRadiosFailed(SuggestRequestError error) {
    }

    public final void onTopResultFailed(SuggestRequestError error) {
    }

    public final void onHistoryFailed(SuggestRequestError error) {
    }
}
