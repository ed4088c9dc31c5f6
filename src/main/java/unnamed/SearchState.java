/*
 * Defines a state machine for the search screen, where each state maps to one ViewState and reacts
 * to events from SearchStatePresenter by handing it the next state through setState. The presenter
 * keeps the current state, forwards query changes, suggestion results, errors and cancellations to
 * it, and rebuilds its bundle with the new state's view config. BaseSearchState supplies defaults:
 * enter and cancel go to LoadingState, back goes to ResultsState, and a query change picks
 * HistoryAndTrendingState or LoadingState by whether the text is empty. Concrete states override
 * the events they treat differently, many with empty bodies that ignore the event.
 */
package unnamed;

import android.support.annotation.NonNull;

@SuppressWarnings("WeakerAccess")
interface SearchState {
    @NonNull
    ViewState getConfig();
    /**
     * The presenter calls this from onSuggestComplete.
     */
    void onEnter(@NonNull SearchStatePresenter args);
    /**
     * The presenter calls this from setSearch once the bundle already holds the new query.
     */
    void onLoadingChanged(@NonNull SearchStatePresenter args0, @NonNull SearchQuery args1);
    /**
     * The presenter calls this from onSuggestions with true when the online result is null or
     * empty.
     */
    void onLoadingChanged(@NonNull SearchStatePresenter args0, boolean args1);
    /**
     * The presenter calls this from onSuggestError.
     */
    void onQueryCleared(@NonNull SearchStatePresenter args0);
    /**
     * The presenter calls this from onSuggestResult with true when the offline result is null or
     * empty.
     */
    void onSuggestionsChanged(@NonNull SearchStatePresenter args0, boolean args1);

    /**
     * The presenter calls this from reset.
     */
    void onSearchCancelled(@NonNull SearchStatePresenter args);
    void onBack(@NonNull SearchStatePresenter args);

    /**
     * Ignores clearing, loading and suggestion events; onEnter, query changes and cancel still use
     * the BaseSearchState defaults, so for example onEnter moves to LoadingState.
     */
    final class EmptyState extends BaseSearchState {
        @NonNull
        @Override
        public final ViewState getConfig() {
            return ViewState.EMPTY;
        }

        @Override
        public final void onQueryCleared(@NonNull SearchStatePresenter args) {
        }

        @Override
        public final void onLoadingChanged(@NonNull SearchStatePresenter args, boolean isLoading) {
        }

        @Override
        public final void onSuggestionsChanged(@NonNull SearchStatePresenter args, boolean isEmpty) {
        }
    }

    /**
     * Also ignores onEnter, so only a query change, cancel or back moves it on; back targets
     * ResultsState itself, which setState drops as no change.
     */
    final class ResultsState extends BaseSearchState {
        @NonNull
        @Override
        public final ViewState getConfig() {
            return ViewState.DISPLAY_RESULTS;
        }

        @Override
        public final void onEnter(@NonNull SearchStatePresenter args) {
        }

        @Override
        public final void onQueryCleared(@NonNull SearchStatePresenter args) {
        }

        @Override
        public final void onLoadingChanged(@NonNull SearchStatePresenter args, boolean isLoading) {
        }

        @Override
        public final void onSuggestionsChanged(@NonNull SearchStatePresenter args, boolean isEmpty) {
        }
    }

    final class OfflineResultsState extends BaseSearchState {
        @NonNull
        @Override
        public final ViewState getConfig() {
            return ViewState.DISPLAY_OFFLINE_RESULTS;
        }

        @Override
        public final void onEnter(@NonNull SearchStatePresenter args) {
        }

        /**
         * Only an empty query leaves this state, for HistoryAndTrendingState; a query with text
         * keeps it here, where the base default would move to LoadingState.
         */
        @Override
        public final void onLoadingChanged(@NonNull SearchStatePresenter args, @NonNull SearchQuery query) {
            if(DeviceUtils2.isEmpty(query.text)) {
                args.setState(new HistoryAndTrendingState());
            }
        }

        @Override
        public final void onQueryCleared(@NonNull SearchStatePresenter args) {
        }

        @Override
        public final void onLoadingChanged(@NonNull SearchStatePresenter args, boolean isLoading) {
        }

        @Override
        public final void onSuggestionsChanged(@NonNull SearchStatePresenter args, boolean isEmpty) {
            // An empty offline result moves to OfflineResultsHistoryState, which shows the same
            // ViewState, so the view config stays as it is while later events follow that class's
            // rules.
            if(isEmpty) {
                args.setState(new OfflineResultsHistoryState());
            }
        }

    }

    /**
     * Ignores clearing, loading and suggestion events; a query change, cancel, enter or back
     * leaves it through the BaseSearchState defaults.
     */
    final class ErrorState extends BaseSearchState {
        @NonNull
        @Override
        public final ViewState getConfig() {
            return ViewState.ERROR;
        }

        @Override
        public final void onQueryCleared(@NonNull SearchStatePresenter args) {
        }

        @Override
        public final void onLoadingChanged(@NonNull SearchStatePresenter args, boolean isLoading) {
        }

        @Override
        public final void onSuggestionsChanged(@NonNull SearchStatePresenter args, boolean isEmpty) {
        }
    }

    /**
     * Starting state of the presenter's public constructor.
     */
    final class HistoryAndTrendingState extends BaseSearchState {
        @NonNull
        @Override
        public final ViewState getConfig() {
            return ViewState.DISPLAY_HISTORY_AND_TRENDINGS;
        }

        @Override
        public final void onLoadingChanged(@NonNull SearchStatePresenter args, @NonNull SearchQuery query) {
            // Empty text keeps this state; text moves to LoadingState.
            if(!DeviceUtils2.isEmpty(query.text)) {
                args.setState(new LoadingState());
            }
        }

        @Override
        public final void onLoadingChanged(@NonNull SearchStatePresenter args, boolean isLoading) {
            // true, meaning the online result was null or empty, leads to LoadingWithQueryState;
            // false leads to ResultsState.
            if(isLoading) {
                args.setState(new LoadingWithQueryState());
            } else {
                args.setState(new ResultsState());
            }
        }

        @Override
        public final void onQueryCleared(@NonNull SearchStatePresenter args) {
            // A suggest error while here moves to LoadingHistoryState.
            args.setState(new LoadingHistoryState());
        }

        @Override
        public final void onSuggestionsChanged(@NonNull SearchStatePresenter args, boolean isEmpty) {
            // An empty offline result moves to LoadingOfflineState; a non-empty one to
            // OfflineResultsState.
            if(isEmpty) {
                args.setState(new LoadingOfflineState());
            } else {
                args.setState(new OfflineResultsState());
            }
        }
    }

    /**
     * Shows LOADING; a suggest error is ignored here, unlike in LoadingState.
     */
    final class LoadingWithQueryState extends BaseSearchState {
        @NonNull
        @Override
        public final ViewState getConfig() {
            return ViewState.LOADING;
        }

        @Override
        public final void onQueryCleared(@NonNull SearchStatePresenter args) {
        }

        @Override
        public final void onLoadingChanged(@NonNull SearchStatePresenter args, boolean isLoading) {
            if(isLoading) {
                // setState ignores a change to the same class, so this branch leaves the state as
                // it is; for example, a second empty online result while here changes nothing.
                args.setState(new LoadingWithQueryState());
            } else {
                args.setState(new ResultsState());
            }
        }

        @Override
        public final void onSuggestionsChanged(@NonNull SearchStatePresenter args, boolean isEmpty) {
            // Here an empty offline result leads to EmptyState, where HistoryAndTrendingState and
            // LoadingState go to LoadingOfflineState.
            if(isEmpty) {
                args.setState(new EmptyState());
            } else {
                args.setState(new OfflineResultsState());
            }
        }

    }

    /**
     * Its onEnter and onSearchCancelled do nothing, where the base versions would target
     * LoadingState.
     */
    final class LoadingState extends BaseSearchState {
        @NonNull
        @Override
        public final ViewState getConfig() {
            return ViewState.LOADING;
        }

        @Override
        public final void onEnter(@NonNull SearchStatePresenter args) {
        }

        @Override
        public final void onLoadingChanged(@NonNull SearchStatePresenter args, @NonNull SearchQuery query) {
            // Only an empty query leaves, for HistoryAndTrendingState; text keeps this state.
            if(DeviceUtils2.isEmpty(query.text)) {
                args.setState(new HistoryAndTrendingState());
            }
        }

        @Override
        public final void onQueryCleared(@NonNull SearchStatePresenter args) {
            // A suggest error while loading moves to LoadingHistoryState.
            args.setState(new LoadingHistoryState());
        }

        @Override
        public final void onSearchCancelled(@NonNull SearchStatePresenter args) {
        }

        @Override
        public final void onLoadingChanged(@NonNull SearchStatePresenter args, boolean isLoading) {
            if(isLoading) {
                args.setState(new LoadingWithQueryState());
            } else {
                args.setState(new ResultsState());
            }
        }

        @Override
        public final void onSuggestionsChanged(@NonNull SearchStatePresenter args, boolean isEmpty) {
            if(isEmpty) {
                args.setState(new LoadingOfflineState());
            } else {
                args.setState(new OfflineResultsState());
            }
        }
    }

    /**
     * Reached after a suggest error from HistoryAndTrendingState or LoadingState; a later suggest
     * error is ignored.
     */
    final class LoadingHistoryState extends BaseSearchState {
        @NonNull
        @Override
        public final ViewState getConfig() {
            return ViewState.LOADING;
        }

        @Override
        public final void onQueryCleared(@NonNull SearchStatePresenter args) {
        }

        @Override
        public final void onLoadingChanged(@NonNull SearchStatePresenter args, boolean isLoading) {
            if(isLoading) {
                args.setState(new LoadingWithQueryState());
            } else {
                args.setState(new ResultsState());
            }
        }

        @Override
        public final void onSuggestionsChanged(@NonNull SearchStatePresenter args, boolean isEmpty) {
            // Here an empty offline result leads to ErrorState.
            if(isEmpty) {
                args.setState(new ErrorState());
            } else {
                args.setState(new OfflineResultsState());
            }
        }
    }

    /**
     * Reached when an offline result comes back empty; another empty offline result keeps it, a
     * non-empty one moves to OfflineResultsState.
     */
    final class LoadingOfflineState extends BaseSearchState {
        @NonNull
        @Override
        public final ViewState getConfig() {
            return ViewState.LOADING;
        }

        /**
         * A suggest error while here moves to ErrorState.
         */
        @Override
        public final void onQueryCleared(@NonNull SearchStatePresenter args) {
            args.setState(new ErrorState());
        }

        @Override
        public final void onLoadingChanged(@NonNull SearchStatePresenter args, boolean isLoading) {
            // true, a null or empty online result, leads to EmptyState rather than
            // LoadingWithQueryState as in the other loading states.
            if(isLoading) {
                args.setState(new EmptyState());
            } else {
                args.setState(new ResultsState());
            }
        }

        @Override
        public final void onSuggestionsChanged(@NonNull SearchStatePresenter args, boolean isEmpty) {
            if(!isEmpty) {
                args.setState(new OfflineResultsState());
            }
        }
    }

    /**
     * Same ViewState as OfflineResultsState, but a suggest error goes to ErrorState and an empty
     * online result to EmptyState.
     */
    final class OfflineResultsHistoryState extends BaseSearchState {
        @NonNull
        @Override
        public final ViewState getConfig() {
            return ViewState.DISPLAY_OFFLINE_RESULTS;
        }

        @Override
        public final void onEnter(@NonNull SearchStatePresenter args) {
        }

        @Override
        public final void onLoadingChanged(@NonNull SearchStatePresenter args, @NonNull SearchQuery query) {
            if(DeviceUtils2.isEmpty(query.text)) {
                args.setState(new HistoryAndTrendingState());
            }
        }

        @Override
        public final void onQueryCleared(@NonNull SearchStatePresenter args) {
            args.setState(new ErrorState());
        }

        @Override
        public final void onLoadingChanged(@NonNull SearchStatePresenter args, boolean isLoading) {
            if(isLoading) {
                args.setState(new EmptyState());
            } else {
                args.setState(new ResultsState());
            }
        }

        @Override
        public final void onSuggestionsChanged(@NonNull SearchStatePresenter args, boolean isEmpty) {
            if(!isEmpty) {
                args.setState(new OfflineResultsState());
            }
        }
    }

    /**
     * Defaults shared by every state; each concrete state overrides getConfig and the three events
     * without a default here.
     */
    abstract class BaseSearchState implements SearchState {
        @Override
        public void onSearchCancelled(@NonNull SearchStatePresenter args) {
            args.setState(new LoadingState());
        }

        /**
         * Final, so back from any state leads to ResultsState, a no-op when already there.
         */
        @Override
        public final void onBack(@NonNull SearchStatePresenter args) {
            args.setState(new ResultsState());
        }

        @Override
        public void onEnter(@NonNull SearchStatePresenter args) {
            args.setState(new LoadingState());
        }

        @Override
        public void onLoadingChanged(@NonNull SearchStatePresenter args, @NonNull SearchQuery query) {
            // Empty text shows history and trending searches; any text starts loading.
            if(DeviceUtils2.isEmpty(query.text)) {
                args.setState(new HistoryAndTrendingState());
            } else {
                args.setState(new LoadingState());
            }
        }
    }
}
