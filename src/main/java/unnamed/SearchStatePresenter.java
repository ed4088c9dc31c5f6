/*
 * Drives the search screen by keeping the current SearchState and an immutable SearchResultBundle,
 * taking suggestion, history and error callbacks plus query changes, folding each into a new
 * bundle and letting the state choose the next state. Callbacks other than onHistoryLoaded first
 * check that their query equals the bundle's search, so results for an older query are dropped.
 * After construction, setState is the one place the state changes, and it rewrites the bundle's
 * config to match. Listener calls are merged through one Runnable posted to a main-looper Handler,
 * so the listener hears of the latest bundle on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

public final class SearchStatePresenter implements SuggestController.Callbacks, SearchListener {
    /**
     * Replaced only through setState after construction.
     */
    @NonNull
    SearchState state;
    /**
     * Replaced, never changed in place; the listener gets whatever this holds when the posted
     * runnable runs.
     */
    @NonNull
    SearchResultBundle bundle;
    @NonNull
    final Handler handler;
    @NonNull
    final Listener listener;

    /**
     * Reads bundle when it runs, not when posted, so several changes before it runs give one call
     * with the latest bundle.
     */
    private final Runnable notifyRunnable = new Runnable() {
        @Override
        public final void run() {
            listener.onBundleChanged(bundle);
        }
    };

    public SearchStatePresenter(@NonNull Listener listener, @NonNull SearchQuery search) {
        this(listener, search, new SearchState.HistoryAndTrendingState());
    }

    private SearchStatePresenter(@NonNull Listener listener, @NonNull SearchQuery query, @NonNull SearchState state) {
        // Bound to the main looper, so the listener runs on the main thread whichever thread the
        // callbacks arrive on.
        handler = new Handler(Looper.getMainLooper());
        this.listener = listener;
        this.state = state;
        // The bundle's config starts as the initial state's ViewState; nothing is posted yet.
        bundle = new SearchResultBundle(query, this.state.getConfig(), null);
    }

    //
    // SuggestController callbacks
    //

    @Override
    public final void onSuggestions(final @NonNull SearchQuery query, final SuggestionResult suggestions) {
        if(!isCurrentSearch(query)) {
            return;
        }

        // Stores the online result and clears both the error and the pending-query flag.
        bundle = new SearchResultBundle(bundle.search, bundle.config,
                suggestions, bundle.offlineSuggestionResult, null,
                bundle.historyResult, bundle.trendingSearches,false);

        // For example, an empty result in HistoryAndTrendingState moves to LoadingWithQueryState,
        // whose config setState then writes into the bundle.
        state.onLoadingChanged(this, null == suggestions || suggestions.isEmpty());

        postUpdate();
    }

    @Override
    public final void onHistoryLoaded(@NonNull List<TrendingSearch> trendingSearches) {
        // No query check here; only the trending list is replaced.
        bundle = new SearchResultBundle(bundle.search, bundle.config, bundle.suggestionResult, bundle.offlineSuggestionResult, bundle.suggestRequestError, bundle.historyResult, trendingSearches, bundle.isLoadingNextQuery);
        postUpdate();
    }

    @Override
    public final void onQueryChanged(@NonNull SearchQuery query) {
        if(!isCurrentSearch(query)) {
            return;
        }
    }

    @Override
    public final void onSuggestComplete(@NonNull SearchQuery query) {
        if(!isCurrentSearch(query)) {
            return;
        }
        // The pending flag is set before onEnter, so a bundle rebuilt by setState keeps it.
        bundle = new SearchResultBundle(bundle.search, bundle.config, bundle.suggestionResult, bundle.offlineSuggestionResult, bundle.suggestRequestError, bundle.historyResult, bundle.trendingSearches, true);
        state.onEnter(this);
        postUpdate();
    }

    @Override
    public final void onSuggestError(@NonNull SearchQuery query, SuggestRequestError error) {
        if(!isCurrentSearch(query)) {
            return;
        }
        // A non-null error drops the online result; null only clears the error.
        bundle = bundle.withSuggestRequestError(error);
        state.onQueryCleared(this);
        postUpdate();
    }

    @Override
    public final void onSuggestResult(@NonNull SearchQuery query, @Nullable SuggestionResult suggestions) {
        if(!isCurrentSearch(query)) {
            return;
        }
        bundle = new SearchResultBundle(bundle.search, bundle.config, bundle.suggestionResult, suggestions, bundle.suggestRequestError, bundle.historyResult, bundle.trendingSearches, bundle.isLoadingNextQuery);
        // Only the offline slot changes; the state sees true when that result is null or empty.
        state.onSuggestionsChanged(this, suggestions == null || suggestions.isEmpty());
        postUpdate();
    }

    @Override
    public final void onFeedbackLoaded(@NonNull SearchQuery query, HistoryResult history) {
        if(!isCurrentSearch(query)) {
            return;
        }
        bundle = new SearchResultBundle(bundle.search, bundle.config,
                bundle.suggestionResult, bundle.offlineSuggestionResult,
                bundle.suggestRequestError, history, bundle.trendingSearches, bundle.isLoadingNextQuery);
        // A null history is stored and posted without a refresh call.
        if(history != null) {
            history.refresh();
        }
        postUpdate();
    }

    /**
     * Posts nothing itself; if the state changes, setState posts, and since the runnable reads the
     * field later, the listener can still get the bundle with the error cleared.
     */
    public final void reset() {
        state.onSearchCancelled(this);
        bundle = bundle.withSuggestRequestError(null);
    }

    public final void setSearch(@NonNull SearchQuery query) {
        // an empty query keeps only the trending searches
        SearchResultBundle newBundle;
        if(DeviceUtils2.isEmpty(query.text)) {
            newBundle = new SearchResultBundle(query, bundle.config, bundle.trendingSearches);
        } else {
            // Text keeps every result and marks a query as pending.
            newBundle = new SearchResultBundle(query, bundle.config, bundle.suggestionResult, bundle.offlineSuggestionResult, bundle.suggestRequestError, bundle.historyResult, bundle.trendingSearches, true );
        }

        bundle = newBundle;

        // Runs after the bundle holds the new query, so a bundle rebuilt by setState carries the
        // new search.
        state.onLoadingChanged(this, query);

        postUpdate();
    }

    public final void setState(@NonNull SearchState toState) {
        // The same class counts as no change: nothing is logged, rebuilt or posted.
        if(state.getClass().equals(toState.getClass())) {
            return;
        }
        StringFormatter.format("Changing state from %s to %s", state.getClass().getSimpleName(), toState.getClass().getSimpleName());
        Logger2.logStateChange();
        state = toState;
        bundle = new SearchResultBundle(bundle.search, state.getConfig(),
                bundle.suggestionResult, bundle.offlineSuggestionResult,
                bundle.suggestRequestError, bundle.historyResult, bundle.trendingSearches, bundle.isLoadingNextQuery);
        postUpdate();
    }

    private void postUpdate() {
        // Removing first keeps at most one copy of the runnable queued.
        handler.removeCallbacks(notifyRunnable);
        handler.post(notifyRunnable);
    }

    private boolean isCurrentSearch(@NonNull final SearchQuery query) {
        return bundle.search.equals(query);
    }

    public interface Listener {
        void onBundleChanged(@NonNull SearchResultBundle newBundle);
    }
}
