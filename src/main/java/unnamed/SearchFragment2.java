/*
 * Runs a search page: a SearchStore holds the current query, and each change to it is pushed to a
 * SearchStatePresenter and a SuggestController, whose results a SearchSuggestAdapter renders
 * inside a child SearchFragment. The constructor pulls dependencies from the app component,
 * setupSearch builds the presenter, controller and adapter and binds them to the results fragment,
 * and onStart and onStop register and unregister the listeners, handler work and playback
 * subscription. Row clicks go to inner listener classes, one per content type, that log analytics
 * through a shared UserActionTracker and then open a page by deep link, start playback, toggle a
 * favorite or show a menu. onStart calls methods on searchController, which only setupSearch
 * assigns, so setupSearch has to run first.
 */
package unnamed;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.garlemex.feature.home.TabBarActivity;
import com.garlemex.navigation.deeplink.DeepLinkException;

import org.greenrobot.eventbus.EventBus;

import deezer.android.app.DZMidlet;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import deezer.android.app.R;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * The page acts as its own listener for trending, history, suggestion, voice, view-all, tab,
 * presenter, navigator, lifecycle and store callbacks, and setupSearch passes this instance to the
 * adapter in five of those roles.
 */
public final class SearchFragment2 extends BasePage implements TrackedScreen, TrendingClickListener,
                                                          HistoryClickListener, SuggestionClickListener,
                                                          VoiceSearchListener, ViewAllListener,
                                                          TabBarActivity.TabContent, SearchStatePresenter.Listener,
                                                          SearchNavigator.Listener, StateObserver.Listener,
                                                          SearchStore.Listener {
    /**
     * Shows the menu for Album rows; TrackListener opens it on long click and menu click.
     */
    @NonNull
    private final MenuPresenter<Album>         trackPresenter;
    /**
     * Shows the menu for Artist rows, opened by AlbumListener.
     */
    @NonNull
    private final MenuPresenter<Artist>        albumPresenter;
    /**
     * Shows the menu for TalkShow rows, opened by PlaylistListener.
     */
    @NonNull
    private final MenuPresenter<TalkShow>      playlistPresenter;
    /**
     * Shows the menu for TalkShowPlaylist rows, opened by ArtistListener.
     */
    @NonNull
    private final MenuPresenter<TalkShowPlaylist> artistPresenter;
    /**
     * Shows the menu for ThemeRadio rows, opened by RadioListener.
     */
    @NonNull
    private final MenuPresenter<ThemeRadio>    radioPresenter;
    /**
     * Holds the current query for the whole page; every assignment to its query field in this
     * class is followed by notifyChanged, which feeds onSearchQueryChanged.
     */
    @NonNull
    final SearchStore searchState;
    /**
     * Shared analytics sink for all row listeners; its bestResultEnabled, screenName and offline
     * fields are set here and read when later events are logged.
     */
    @NonNull
    private final UserActionTracker                  userActionTracker;
    @NonNull
    private final RadioStore                   radioStore;
    /**
     * Toggled by TrackListener for Album rows.
     */
    @NonNull
    private final AlbumFavoriteManager trackFavorites;
    /**
     * Toggled by AlbumListener for Artist rows.
     */
    @NonNull
    private final ArtistFavoriteManager albumFavorites;
    /**
     * Toggled by ArtistListener for TalkShowPlaylist rows, and passed to the add-to-playlist
     * target when a song's favorite button is pressed.
     */
    @NonNull
    private final PlaylistFavoriteManager artistFavorites;
    /**
     * Toggled by PlaylistListener for TalkShow rows.
     */
    @NonNull
    private final ShowFavoriteManager playlistFavorites;
    /**
     * Receives eventListener between onStart and onStop, and handles follow toggles for User rows.
     */
    @NonNull
    private final FavoritesRepository  userFavorites;
    /**
     * Playback subscription made in onStart; it is disposed before each new subscribe and set to
     * null in onStop.
     */
    private       Disposable subscription;
    /**
     * Refreshes favorite state in the rows whenever the user adds or removes a favorite;
     * registered only while the page is started.
     */
    private final FavoriteListener                  eventListener;
    /**
     * Started in onStart and stopped in onStop.
     */
    private final StateObserver   lifecycleObserver;
    /**
     * Null until createResultsFragment runs; setupSearch and most click handlers call it without a
     * null check.
     */
    private SearchFragment resultsFragment;
    /**
     * Created in setupSearch; holds the current SearchResultBundle in its state field, which
     * cancelPending, openSearch and clearOrigin read.
     */
    private SearchSuggestAdapter results;
    /**
     * Created in setupSearch; it runs the searches and owns the handler cancelPending posts to.
     */
    private SuggestController searchController;
    /**
     * Given the adapter in setupSearch, then bound to the results fragment and passed to track
     * previews.
     */
    @NonNull
    private SearchViewState viewState;
    /**
     * Refreshed for all targets with the favorite type on each add or remove event.
     */
    private final FavoritesRefresher contentAdapter = new FavoritesRefresher(new RefreshPolicy.Default());
    /**
     * Set in setupSearch; several listeners skip playback while it is null.
     */
    @Nullable
    private SearchNavigator searchNavigator;
    /**
     * Receives cover clicks from SongListener; clearOrigin disposes its pending work.
     */
    @NonNull
    private                            OriginTracker searchOrigin;
    /**
     * Source of the audio now playing from this page, with the tab it was started from.
     */
    @Nullable
    private                            AudioContext          currentSource;
    private                            int                   tabPosition;
    /**
     * Created in setupSearch with the query the store held at that moment.
     */
    private SearchStatePresenter suggestions;
    /**
     * Plays tracks chosen from the results and records them in search history; onStart and onStop
     * add and remove it as a listener of its own history.
     */
    @NonNull
    private SearchTrackPlayer queuePlayer;

    /**
     * Create a search result fragment
     *
     * @param context the context
     */
    public SearchFragment2(@NonNull Context context) {
        // Both callbacks refresh every target for the favorite's type, ignoring the id, so any
        // single change redraws all favorite marks of that type.
        eventListener = new FavoriteListenerAdapter() {
            // Handle item insertion into user favs
            @Override
            public final void onFavoriteAdded(@NonNull String favoriteId, @NonNull FavoriteType type) {
                // With no host activity there is nothing to redraw, so the event is dropped.
                if (activity == null) {
                    return;
                }
                SearchFragment2.this.contentAdapter.refresh(RefreshTargets.all(), type);
            }

            // Handle item removal from user favs
            @Override
            public final void onFavoriteRemoved(@NonNull String favoriteId, @NonNull FavoriteType type) {
                if (activity == null) {
                    return;
                }
                SearchFragment2.this.contentAdapter.refresh(RefreshTargets.all(), type);
            }
        };

        // Favorite managers, the favorites repository and the event tracker all come from the app
        // component reached through the context.
        final AppComponent appComponent = DZMidlet.from(context).getAppComponent();
        
        // Each field takes the manager whose type it declares: album, artist, playlist and show in
        // turn.
        this.trackFavorites = appComponent.albumFavorites;
        this.albumFavorites = appComponent.artistFavorites;
        this.artistFavorites = appComponent.playlistFavorites;
        this.playlistFavorites = appComponent.showFavorites;
        this.radioStore = new RadioStore(context);
        this.userFavorites = appComponent.favoritesRepository;
        // The store is given this fragment as listener, so every notifyChanged on it reaches
        // onSearchQueryChanged.
        this.searchState = new SearchStore(this);
        // The sender and the tracker wrap the same event tracker; "autocomplete" is passed in as a
        // fixed label for every event the tracker builds.
        this.userActionTracker = new UserActionTracker(new AnalyticsSender(appComponent.getEventTracker()), appComponent.getEventTracker(), "autocomplete");

        // Each descriptor is wrapped in a WeakPresenter, so any pending search work is cancelled
        // before a menu opens.
        this.trackPresenter = new WeakPresenter<>(this, new AlbumMenuDescriptor(context, true, true));
        this.albumPresenter = new WeakPresenter<>(this, new ArtistMenuDescriptor(context));
        this.playlistPresenter = new WeakPresenter<>(this, new TalkShowMenuDescriptor(context));
        this.artistPresenter = new WeakPresenter<>(this, new ShowPlaylistMenuDescriptor(context));
        this.radioPresenter = new WeakPresenter<>(this, new ThemeRadioMenuDescriptor(context));
        this.lifecycleObserver = new StateObserver(EventBus.getDefault(), this);
        this.viewState = new SearchViewState();
        // Uses its own PlayerController and SEARCH_TRACK as the origin for the audio contexts it
        // builds.
        this.queuePlayer = new SearchTrackPlayer(new PlayerController(), AudioContexts.Origin.SEARCH_TRACK, EventBus.getDefault(), context);
        this.searchOrigin = new OriginTracker(1, "search_origin");
    }

    /**
     * Used for long press on a song row; the preview gets a freshly built track menu presenter for
     * the same track.
     */
    @NonNull
    private TrackPreviewPresenter createTrackPresenter(@NonNull Track track) {
        return new TrackPreviewPresenter(this.createRadioPresenter(track));
    }

    /**
     * Built again on each call because the audio context captures the query text at that moment,
     * for example SEARCH_TRACK_MENU, the current query, MOD mode and the pressed track's id as a
     * Track item.
     */
    @NonNull
    private MenuPresenter<Track> createRadioPresenter(@NonNull Track radio) {
        final Context context = this.getContext();
        final AudioContextFactory.Builder sourceBuilder = new AudioContextFactory.Builder(AudioContexts.Origin.SEARCH_TRACK_MENU, this.searchState.query.query);
        sourceBuilder.mode = AudioContexts.Mode.MOD;
        return new WeakPresenter<>(this, new TrackMenuDescriptor(context, sourceBuilder.setItem(AudioContexts.ItemType.Track, radio.getId()).build(), null, true, true, true));
    }

    @UiThread
    private void notifySources(@Nullable AudioContext previousSource, @NonNull AudioContext currentSource) {
        // Before setupSearch there is no adapter to redraw; the adapter is signalled once with
        // each source so both the row that stopped and the row that started are updated.
        if (this.results != null) {
            ((PlayingStateListener) this.results).onPlayingChanged(previousSource, null);
            ((PlayingStateListener) this.results).onPlayingChanged(currentSource, null);
        }
    }

    /**
     * Opens the full results page for one category; cancelPending runs first so the current query
     * is saved to recent searches and the keyboard closes before leaving.
     */
    private void openSearch(String title) {
        this.cancelPending();

        // Prefers the query the displayed bundle was built for and falls back to the store's query
        // when the bundle has none.
        SearchQuery input = this.results.state.search;
        if (input == null) {
            input = this.searchState.query;
        }

        final SearchPageLink.Builder pageBuilder = new SearchPageLink.Builder(input);
        // The new page inherits autocomplete mode so it shows the same kind of results as this
        // one.
        pageBuilder.autocomplete = this.results.isAutocomplete();
        final PageLink searchPage = ((PageLink.Builder) pageBuilder).setTitle(title).build();

        DeepLinkLauncher.Factory.with(super.activity).link(searchPage).launch();
    }

    /**
     * Only closes the keyboard; it does nothing before the results fragment exists.
     */
    private void hideResults() {
        if (this.resultsFragment != null) {
            this.resultsFragment.hideKeyboard();
        }
    }

    public final void releaseHistory() {
        final SearchStatePresenter presenter = this.suggestions;
        // Hands the presenter its own current search together with a null feedback value.
        presenter.onFeedbackLoaded(presenter.bundle.search, null);
    }

    public final AudioContext getCurrentSource() {
        return this.currentSource;
    }

    @Override
    public final String getTrackingPath() {
        return "/search";
    }

    @Override
    public final boolean isFullscreen() {
        return false;
    }

    @Override
    protected final HostedFragment createResultsFragment() {
        this.resultsFragment = new SearchFragment();
        this.resultsFragment.setCallbacks(this);
        return this.resultsFragment;
    }

    public final void launchSearchActivity(int requestCode) {
        ActivityLauncher.launchSearch(super.activity, requestCode, this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1000 is the one startVoiceSearch passes to VoiceSearch.start, so this
        // branch receives speech results; every other code goes to the base class.
        switch (requestCode) {
            case 1000:
                if (resultCode == Activity.RESULT_OK) {
                    final List<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first recognised phrase is used; an empty list leaves the query
                    // unchanged.
                    if (!ListUtils.isEmpty(result)) {
                        final String searchQuery = result.get(0);
                        // When the results page shows (resumed) the query goes through it; otherwise
                        // it is stored as voice input and picked up through the store listener, so
                        // the search still runs once the page appears.
                        if (this.resultsFragment != null && this.resultsFragment.isResumed()) {
                            this.resultsFragment.setQueryText(searchQuery);
                        } else {
                            final SearchStore store = this.searchState;
                            store.query = SearchQuery.create(searchQuery);
                            store.notifyChanged();
                        }
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * The check is on the query field but the text field is what gets saved, under the same key
     * onRestoreInstanceState reads.
     */
    @Override
    public final void onSaveInstanceState(@NonNull Bundle state) {
        super.onSaveInstanceState(state);
        final SearchStore store = this.searchState;
        if (!TextUtils.isEmpty(store.query.query)) {
            state.putString("bundle_search_input", store.query.text);
        }
    }

    @Override
    protected final void onAttachFragment(Fragment fragment) {
        // Each attached SearchFragment gets a provider built from the adapter and query held at
        // attach time.
        if (fragment instanceof SearchFragment) {
            ((SearchFragment) fragment).setProvider(new ResultsProvider(this.results, this.searchState.query));
        }
    }

    /**
     * Changes that arrive before setupSearch only update the store; onStart later searches with
     * whatever query the store holds then.
     */
    public final void onSearchQueryChanged(@NonNull SearchQuery searchInput) {
        if (this.suggestions != null) {
            this.suggestions.setSearch(searchInput);
        }
        if (this.searchController != null) {
            this.searchController.search(searchInput);
            // Autocomplete results are requested in addition to the normal search only while the
            // adapter is in autocomplete mode.
            if (this.results != null && this.results.isAutocomplete()) {
                this.searchController.searchAutocomplete(searchInput);
            }
        }
    }

    /**
     * Logs a click_item event with source "trending" for item "0" of kind "query" at position 0,
     * then puts the keyword text into the results fragment's query box.
     */
    public final void onTrendingClicked(@NonNull TrendingSearch keyword) {
        final UserActionTracker tracker = this.userActionTracker;
        final String query = keyword.getText();
        final AnalyticsSender sender = tracker.tracker;
        final UserActionEvent.Builder event = tracker.newEventBuilder();
        event.query = query;
        event.eventName = "click_item";
        event.sourceId = "trending";
        sender.send(event.item("0", "query", 0).build());
        this.resultsFragment.setQueryText(keyword.getText());
    }

    /**
     * Stores the new source and tab position, then redraws the rows for the old and new sources.
     */
    public final void setCurrentSource(AudioContext source, int tabPosition) {
        // The old source is captured before it is overwritten so notifySources can redraw the row
        // that stopped playing.
        final AudioContext previousSource = this.currentSource;
        this.currentSource = source;
        this.tabPosition = tabPosition;
        this.notifySources(previousSource, source);
    }

    public final void setSourcesAndPosition(AudioContext previousSource, AudioContext currentSource, int tab) {
        // Unlike setCurrentSource, the caller supplies the previous source rather than having the
        // stored one read.
        this.currentSource = currentSource;
        this.tabPosition = tab;
        this.notifySources(previousSource, currentSource);
    }

    @Override
    public final void onBundleChanged(@NonNull SearchResultBundle bundle) {
        new StringBuilder("Received result ").append(bundle);
        AppLog.debug();
        // Once the adapter has the bundle, the tracker copies its query id and the adapter's
        // autocomplete mode, so events logged afterwards carry both.
        this.results.setState(bundle);
        this.userActionTracker.screenName = bundle.search.queryId;
        this.userActionTracker.offline = this.results.isAutocomplete();
    }

    @Override
    public final void onContentLoaded(FragmentActivity host, ActionMenu.Item result) {
        super.onContentLoaded(host, result);

        final UserActionTracker userActionTracker = this.userActionTracker;
        // bestResultEnabled was set by the row listener that opened the menu, so the position
        // looked up here comes from the same section as the row that was pressed.
        final boolean central = userActionTracker.bestResultEnabled;
        userActionTracker.logAction(this.results.findPosition(result.payload, central), result);
    }

    public final void openSettings(NavigationTarget t) {
        ActivityLauncher.open(super.activity, t);
    }

    /**
     * Same logging as a trending click, but with source "history"; the query box then gets the
     * history text.
     */
    public final void onHistoryClicked(String item) {
        final UserActionTracker tracker = userActionTracker;
        final AnalyticsSender sender = tracker.tracker;
        final UserActionEvent.Builder event = tracker.newEventBuilder();
        event.query = item;
        event.eventName = "click_item";
        event.sourceId = "history";
        sender.send(event.item("0", "query", 0).build());
        resultsFragment.setQueryText(item);
    }

    /**
     * For example input "beatels" with query "beatles": asAutocomplete false searches "beatles"
     * and logs source "force_correction", and true searches "beatels" with "force_no_correction".
     */
    public final void onSuggestionClicked(@NonNull String input,
                                          @NonNull String query,
                                          boolean asAutocomplete) {
        final String realQuery = asAutocomplete ? input : query;
        final UserActionTracker tracker = this.userActionTracker;
        final AnalyticsSender sender = tracker.tracker;
        final UserActionEvent.Builder event = tracker.newEventBuilder();
        event.query = realQuery;
        event.eventName = "click_item";
        event.sourceId = asAutocomplete ? "force_no_correction" : "force_correction";
        sender.send(event.item("0", "query", 0).build());
        final SearchStore store = this.searchState;
        // Updating the store runs the search through onSearchQueryChanged; the presenter is then
        // reset, the query box set to the chosen text and the keyboard hidden.
        store.query = SearchQuery.create(realQuery);
        store.notifyChanged();
        this.suggestions.reset();
        this.resultsFragment.setQueryText(realQuery);
        this.hideResults();
    }

    public final void onVisibilityChanged(boolean visible) {
    }

    /**
     * Returns false, leaving the intent unhandled, when it carries no search query or an empty
     * one. Otherwise the store is updated and, if the results page shows (resumed), its query is set
     * too.
     */
    public final boolean handleIntent(@NonNull Intent activityIntent) {

        // The query arrives in the standard SearchManager.QUERY extra; a missing or empty value
        // leaves the store untouched.
        final String searchQuery = activityIntent.getStringExtra(SearchManager.QUERY);
        if (TextUtils.isEmpty(searchQuery)) {
            return false;
        }

        final SearchStore store = this.searchState;
        store.query = SearchQuery.create(searchQuery);
        store.notifyChanged();
        final SearchFragment rf = this.resultsFragment;
        if (rf != null && rf.isResumed()) {
            this.resultsFragment.setQueryText(this.searchState.query.query);
        }
        return true;
    }

    @Override
    public final void trackScreen() {
        // Logs a page view named "search" for the host activity.
        PageViewLogger.log(super.activity, "search");
    }

    @Override
    public final void refreshResults() {
        // Refreshing is skipped before setupSearch, before the results fragment exists or while
        // the activity is finishing.
        if (this.results == null || this.resultsFragment == null || ActivityUtils.isFinishing(super.activity)) {
            return;
        }
        ResultsRefresher.refresh(this.resultsFragment);
    }

    @Override
    protected final void clearOrigin() {
        final SearchSuggestAdapter results = this.results;
        // The adapter keeps only the search, config and trending parts of its bundle, so all other
        // bundle content is dropped; the origin tracker's pending work is then disposed.
        final SearchResultBundle bundle = results.state;
        if (bundle != null) {
            results.setState(new SearchResultBundle(bundle.search, bundle.config, bundle.trendingSearches));
        }
        DisposableUtils.dispose(this.searchOrigin.pending);
    }

    @Override
    public final boolean hasToolbar() {
        return false;
    }

    public final void openCategory(int tab) {
        // Each known code opens the matching category page and then logs its view-all event, for
        // example 13 opens "search.tracks" and logs "view_all_songs"; any other code does nothing.
        switch (tab) {
            case 2:
                this.openSearch("search.playlists");
                this.userActionTracker.logSimpleEvent("view_all_playlists", "default");
                break;
            case 3:
                this.openSearch("search.albums");
                this.userActionTracker.logSimpleEvent("view_all_albums", "default");
                break;
            case 4:
                this.openSearch("search.artists");
                this.userActionTracker.logSimpleEvent("view_all_artists", "default");
                break;
            case 5:
                this.openSearch("search.themeradios");
                this.userActionTracker.logSimpleEvent("view_all_radios", "default");
                break;
            case 6:
                this.openSearch("search.talkshows");
                this.userActionTracker.logSimpleEvent("view_all_shows", "default");
                break;
            case 13:
                this.openSearch("search.tracks");
                this.userActionTracker.logSimpleEvent("view_all_songs", "default");
                break;
            case 14:
                this.openSearch("search.livestreamings");
                this.userActionTracker.logSimpleEvent("view_all_livestreams", "default");
                break;
            case 15:
                this.openSearch("search.users");
                this.userActionTracker.logSimpleEvent("view_all_users", "default");
                break;
            default:
                break;
        }
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle state) {
        super.onRestoreInstanceState(state);
        final SearchStore store = this.searchState;
        // A query already in the store, for example one set by handleIntent, wins over the saved
        // one; when nothing was saved the key returns null and the store is left as it is.
        if (TextUtils.isEmpty(store.query.query)) {
            final String searchInput = state.getString("bundle_search_input");
            if (searchInput != null) {
                store.query = SearchQuery.create(searchInput);
                store.notifyChanged();
            }
        }
    }

    @Nullable
    @Override
    public final ToolbarCustomView getCustomView() {
        return null;
    }

    /**
     * Resets the presenter and reruns the current query; both fields exist only after setupSearch.
     */
    public final void reloadSearch() {
        suggestions.reset();
        searchController.search(searchState.query);
    }

    public final Fragment getResultsFragment() {
        return resultsFragment;
    }

    @Nullable
    @Override
    protected final String getPageName() {
        // Inside TabBarActivity no page name is reported; any other host reports "/search".
        return (this.activity instanceof TabBarActivity) ? null: "/search";
    }

    /**
     * Builds the search pipeline in order: navigator, presenter, controller, then an adapter bound
     * to the results fragment, which must already exist because it is passed to the adapter and
     * bound here.
     */
    @Override
    protected final void setupSearch() {
        final FragmentActivity host = super.activity;
        // The SearchableInfo comes from the system SearchManager for the host's own component and
        // goes to both the suggest host and the controller.
        final SearchableInfo searchableInfo = ((SearchManager) host.getSystemService(Context.SEARCH_SERVICE)).getSearchableInfo(host.getComponentName());
        final SuggestHost searchAppComponent = new SuggestHost(host, searchableInfo);
        // This monitor only supplies the adapter's initial disconnected flag; the controller gets
        // a separate ConnectionMonitor built from the host.
        final ConnectionMonitor settings = DZMidlet.from(host).getAppComponent().getConnectionMonitor();

        final CachePolicy cachePolicy = CachePolicy.from(super.activity);
        this.searchNavigator = new SearchNavigator(cachePolicy, this, host, new PlayerController(), host.getApplicationContext());

        // The presenter starts from the store's current query and is passed to the controller,
        // which delivers its results to it.
        suggestions = new SearchStatePresenter(this, searchState.query);
        searchController = new SuggestController(searchAppComponent, searchableInfo, suggestions, new ConnectionMonitor(host));

        final SearchHeaderFactory headerFactory = new SearchHeaderFactory();
        final boolean tabletMode = host.getResources().getBoolean(R.bool.tablet_mode);
        // Each of the nine row listener types is built twice, first with false and then with true,
        // and the flag is what they hand to findPosition and the log calls; this page follows as
        // the adapter's five callback listeners.
        results = new SearchSuggestAdapter(SearchFragment2.this.resultsFragment,
                SearchFragment2.this,
                new SongListener(false),
                new TrackListener(false),
                new AlbumListener(false),
                new ArtistListener(false),
                new PlaylistListener(false),
                new RadioListener(false),
                new UserListener(false),
                new ChannelListener(false),
                new ShowListener(false),
                new SongListener(true),
                new TrackListener(true),
                new AlbumListener(true),
                new ArtistListener(true),
                new PlaylistListener(true),
                new RadioListener(true),
                new UserListener(true),
                new ChannelListener(true),
                new ShowListener(true),
                SearchFragment2.this,
                SearchFragment2.this,
                SearchFragment2.this,
                SearchFragment2.this,
                SearchFragment2.this,
                StringResources.get("error.page.loading.impossible"),
                headerFactory,
                tabletMode,
                settings.isDisconnected());

        // The header factory is shared with the adapter, and retry requests from the results view
        // go to a listener wrapping the adapter.
        ResultsBinder.bind(this.resultsFragment, headerFactory, this.searchNavigator)
                .setListener(new ResultsRetryListener(this.results));
        // The same viewState is later given to track previews, so they see this adapter.
        this.viewState.suggestions = this.results;
        this.resultsFragment.bind(this.viewState);
    }

    @Override
    public final void startVoiceSearch() {
        if (ActivityUtils.isFinishing(super.activity)) {
            return;
        }
        // Request code 1000 is the one onActivityResult treats as a voice result.
        VoiceSearch.start(super.activity, 1000);
    }

    /**
     * Called before navigating away or opening a menu: the current bundle's search, if it has one,
     * is posted to the controller's handler as a recent query, and the keyboard is hidden either
     * way.
     */
    protected final void cancelPending() {
        final SearchQuery query = this.results.state.search;
        final SuggestController controller = this.searchController;
        if (query != null) {
            controller.handler.post(new RecentQueryRunnable(controller, query));
        }
        this.hideResults();
    }

    public final int getTabPosition() {
        return tabPosition;
    }

    /**
     * Registration order here is mirrored in onStop; the search call makes the results match the
     * store's query each time the page starts.
     */
    @Override
    protected final void onStart() {
        super.onStart();
        this.searchController.start();

        this.lifecycleObserver.start();
        final SearchTrackPlayer queuePlayer = this.queuePlayer;
        queuePlayer.history.addListener(queuePlayer);
        this.searchController.search(this.searchState.query);
        this.userFavorites.addListener(this.eventListener);

        // Disposing first keeps repeated starts from leaving an older subscription active.
        DisposableUtils.dispose(this.subscription);
        // Current-track changes are moved to the main thread before reaching the adapter, which
        // redraws its playing row.
        this.subscription = this.getPlayerComponent().getPlaybackState().observeCurrentTrack(null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public final void accept(Object currentTrack) {
                        ((PlayingStateListener) SearchFragment2.this.results).onPlayingChanged((PlayingTrack) currentTrack, null);
                    }
                });
    }

    @Override
    protected final void onStop() {
        super.onStop();

        this.searchController.stop();

        this.lifecycleObserver.stop();
        // Drops every callback and message queued on the presenter's handler so none of them run
        // after the page stops.
        this.suggestions.handler.removeCallbacksAndMessages(null);
        final SearchTrackPlayer queuePlayer = this.queuePlayer;
        queuePlayer.history.removeListener(queuePlayer);
        this.userFavorites.removeListener(this.eventListener);

        DisposableUtils.dispose(subscription);
        this.subscription = null;
    }

    /**
     * Handles Album rows; setupSearch makes one instance with tabletMode false and one with true,
     * and the flag picks the section used for positions and logging.
     */
    final class TrackListener implements AlbumItemListener {
        private final boolean tabletMode;

        public TrackListener(boolean tabletMode) {
            this.tabletMode = tabletMode;
        }

        /**
         * Pending work is cancelled and the click logged with the row's position before the album
         * page opens.
         */
        @Override
        public final void onItemClick(@NonNull Album album) {
            SearchFragment2.this.cancelPending();
            SearchFragment2.this.userActionTracker.logAlbum(album, SearchFragment2.this.results.findPosition(album, this.tabletMode), this.tabletMode);
            final AlbumPageLink albumPage = new AlbumPageLink.Builder(album.getId()).build();
            DeepLinkLauncher.Factory.with(activity).link(albumPage).launch();
        }

        /**
         * Returning true consumes the long press; bestResultEnabled is set first so
         * onContentLoaded later looks up the position in the same section.
         */
        @Override
        public final boolean onItemLongClick(@NonNull View view, @NonNull Album album) {
            SearchFragment2.this.userActionTracker.bestResultEnabled = this.tabletMode;
            SearchFragment2.this.trackPresenter.showMenu(album, view);
            return true;
        }

        @Override
        public final void onMenuClick(@NonNull View view, @NonNull Album album) {
            SearchFragment2.this.userActionTracker.bestResultEnabled = this.tabletMode;
            SearchFragment2.this.trackPresenter.showMenu(album, view);
        }

        /**
         * The favorite is toggled before logging; cancelPending runs last, after the event is
         * sent.
         */
        @Override
        public final void onFavoriteClick(@NonNull Album album) {
            SearchFragment2.this.trackFavorites.toggleFavorite(album);
            SearchFragment2.this.userActionTracker.logFavoriteAlbum(album, SearchFragment2.this.results.findPosition(album, this.tabletMode), this.tabletMode);
            SearchFragment2.this.cancelPending();
        }

        @Override
        public final void onPlayClick(@NonNull Album album) {
            // The click is logged even when no navigator exists and nothing plays.
            SearchFragment2.this.userActionTracker.logAlbum(album, SearchFragment2.this.results.findPosition(album, this.tabletMode), this.tabletMode);
            if (SearchFragment2.this.searchNavigator != null) {
                SearchFragment2.this.searchNavigator.playAlbum(album, AudioContexts.Origin.SEARCH_ALBUM, album.getId());
            }
        }
    }

    /**
     * Handles Artist rows with the same click, menu and favorite flow as TrackListener, but with
     * no play action.
     */
    final class AlbumListener implements ArtistItemListener {
        private final boolean tabletMode;

        public AlbumListener(boolean tabletMode) {
            this.tabletMode = tabletMode;
        }

        @Override
        public final void onItemClick(@NonNull Artist artist) {
            SearchFragment2.this.cancelPending();
            SearchFragment2.this.userActionTracker.logArtist(artist, SearchFragment2.this.results.findPosition(artist, this.tabletMode), this.tabletMode);
            final ArtistPageLink artistPage = new ArtistPageLink.Builder(artist.getId()).build();
            DeepLinkLauncher.Factory.with(activity).link(artistPage).launch();
        }

        @Override
        public final boolean onItemLongClick(@NonNull View view, @NonNull Artist artist) {
            SearchFragment2.this.userActionTracker.bestResultEnabled = this.tabletMode;
            SearchFragment2.this.albumPresenter.showMenu(artist, view);
            return true;
        }

        @Override
        public final void onMenuClick(@NonNull View view, @NonNull Artist artist) {
            SearchFragment2.this.userActionTracker.bestResultEnabled = this.tabletMode;
            SearchFragment2.this.albumPresenter.showMenu(artist, view);
        }

        @Override
        public final void onFavoriteClick(@NonNull Artist artist) {
            SearchFragment2.this.albumFavorites.toggleFavorite(artist);
            SearchFragment2.this.userActionTracker.logFavoriteArtist(artist, SearchFragment2.this.results.findPosition(artist, this.tabletMode), this.tabletMode);
            SearchFragment2.this.cancelPending();
        }
    }

    /**
     * Handles TalkShowPlaylist rows; the play click starts the playlist through the navigator with
     * SEARCH_SHOW_PLAYLIST as origin.
     */
    final class ArtistListener implements ShowPlaylistItemListener {
        private final boolean tabletMode;

        public ArtistListener(boolean tabletMode) {
            this.tabletMode = tabletMode;
        }

        @Override
        public final void onItemClick(@NonNull TalkShowPlaylist talkShowPlaylist) {
            SearchFragment2.this.cancelPending();
            SearchFragment2.this.userActionTracker.logPlaylist(talkShowPlaylist, SearchFragment2.this.results.findPosition(talkShowPlaylist, this.tabletMode), this.tabletMode);
            final ShowPlaylistPageLink showPlaylistPage = new ShowPlaylistPageLink.Builder(talkShowPlaylist.getId()).build();
            DeepLinkLauncher.Factory.with(activity).link(showPlaylistPage).launch();
        }

        @Override
        public final boolean onItemLongClick(@NonNull View view, @NonNull TalkShowPlaylist talkShowPlaylist) {
            SearchFragment2.this.userActionTracker.bestResultEnabled = this.tabletMode;
            SearchFragment2.this.artistPresenter.showMenu(talkShowPlaylist, view);
            return true;
        }

        @Override
        public final void onMenuClick(@NonNull View view, @NonNull TalkShowPlaylist talkShowPlaylist) {
            SearchFragment2.this.userActionTracker.bestResultEnabled = this.tabletMode;
            SearchFragment2.this.artistPresenter.showMenu(talkShowPlaylist, view);
        }

        @Override
        public final void onFavoriteClick(@NonNull TalkShowPlaylist talkShowPlaylist) {
            SearchFragment2.this.artistFavorites.toggleFavorite(talkShowPlaylist);
            SearchFragment2.this.userActionTracker.logFavoritePlaylist(talkShowPlaylist, SearchFragment2.this.results.findPosition(talkShowPlaylist, this.tabletMode), this.tabletMode);
            SearchFragment2.this.cancelPending();
        }

        @Override
        public final void onPlayClick(@NonNull TalkShowPlaylist talkShowPlaylist) {
            SearchFragment2.this.userActionTracker.logPlaylist(talkShowPlaylist, SearchFragment2.this.results.findPosition(talkShowPlaylist, this.tabletMode), this.tabletMode);
            SearchFragment2.this.searchNavigator.playShowPlaylist(talkShowPlaylist, AudioContexts.Origin.SEARCH_SHOW_PLAYLIST, talkShowPlaylist.getId(), true);
        }
    }

    /**
     * Handles TalkShow rows; clicks open the show page and favorites go through playlistFavorites.
     */
    final class PlaylistListener implements TalkShowItemListener {
        private final boolean tabletMode;

        public PlaylistListener(boolean tabletMode) {
            this.tabletMode = tabletMode;
        }

        @Override
        public final void onItemClick(@NonNull TalkShow talkShow) {
            SearchFragment2.this.cancelPending();
            SearchFragment2.this.userActionTracker.logShow(talkShow, SearchFragment2.this.results.findPosition(talkShow, this.tabletMode), this.tabletMode);
            final TalkShowPageLink showPage = new TalkShowPageLink.Builder(talkShow.getId()).build();
            DeepLinkLauncher.Factory.with(activity).link(showPage).launch();
        }

        @Override
        public final boolean onItemLongClick(@NonNull View view, @NonNull TalkShow talkShow) {
            SearchFragment2.this.userActionTracker.bestResultEnabled = this.tabletMode;
            SearchFragment2.this.playlistPresenter.showMenu(talkShow, view);
            return true;
        }

        @Override
        public final void onMenuClick(@NonNull View view, @NonNull TalkShow talkShow) {
            SearchFragment2.this.userActionTracker.bestResultEnabled = this.tabletMode;
            SearchFragment2.this.playlistPresenter.showMenu(talkShow, view);
        }

        @Override
        public final void onFavoriteClick(@NonNull TalkShow talkShow) {
            SearchFragment2.this.playlistFavorites.toggleFavorite(talkShow);
            SearchFragment2.this.userActionTracker.logFavoriteShow(talkShow, SearchFragment2.this.results.findPosition(talkShow, this.tabletMode), this.tabletMode);
            SearchFragment2.this.cancelPending();
        }
    }

    /**
     * Handles ThemeRadio rows; both the row click and the play button start the radio, passing
     * false and true respectively as the second argument to playRadio.
     */
    final class RadioListener implements ThemeRadioItemListener {
        private final boolean tabletMode;

        public RadioListener(boolean tabletMode) {
            this.tabletMode = tabletMode;
        }

        @Override
        public final void onItemClick(@NonNull ThemeRadio themeRadio) {
            if (SearchFragment2.this.searchNavigator != null) {
                SearchFragment2.this.searchNavigator.playRadio(themeRadio, false, AudioContexts.Origin.SEARCH_THEME_RADIO);
            }

            SearchFragment2.this.userActionTracker.logRadio(themeRadio, SearchFragment2.this.results.findPosition(themeRadio, this.tabletMode), this.tabletMode);
        }

        @Override
        public final boolean onItemLongClick(@NonNull View view, @NonNull ThemeRadio themeRadio) {
            SearchFragment2.this.userActionTracker.bestResultEnabled = this.tabletMode;
            SearchFragment2.this.radioPresenter.showMenu(themeRadio, view);
            return true;
        }

        @Override
        public final void onMenuClick(@NonNull View view, @NonNull ThemeRadio themeRadio) {
            SearchFragment2.this.userActionTracker.bestResultEnabled = this.tabletMode;
            SearchFragment2.this.radioPresenter.showMenu(themeRadio, view);
        }

        @Override
        public final void onFavoriteClick(@NonNull ThemeRadio themeRadio) {
            // The radio's current favorite flag decides between removing and adding it, each with
            // a success toast and a failure toast naming the radio title; the log call runs in
            // both cases.
            if (themeRadio.favorite) {
                SearchFragment2.this.radioStore.removeRadio(themeRadio.id)
                        .withFeedback(ToastMessages.of(StringResources.get("toast.library.radio.removed", new String[]{themeRadio.title}),
                                StringResources.get("toast.library.radio.remove.failed", new String[]{themeRadio.title}))
                        ).execute();
            } else {
                SearchFragment2.this.radioStore.addRadio(themeRadio.id)
                        .withFeedback(ToastMessages.of(StringResources.get("toast.library.radio.added", new String[]{themeRadio.title}),
                                StringResources.get("toast.library.radio.add.failed", new String[]{themeRadio.title}))
                        ).execute();
            }
            SearchFragment2.this.userActionTracker.logFavoriteRadio(themeRadio, SearchFragment2.this.results.findPosition(themeRadio, this.tabletMode), this.tabletMode);
        }

        @Override
        public final void onPlayClick(@NonNull ThemeRadio themeRadio) {
            if (SearchFragment2.this.searchNavigator != null) {
                SearchFragment2.this.searchNavigator.playRadio(themeRadio, true, AudioContexts.Origin.SEARCH_THEME_RADIO);
            }

            SearchFragment2.this.userActionTracker.logRadio(themeRadio, SearchFragment2.this.results.findPosition(themeRadio, this.tabletMode), this.tabletMode);
        }
    }

    /**
     * Handles ChannelItem rows: the base class's click handling runs first, then the item's deep
     * link is launched when it is non-empty and the page has an activity.
     */
    final class ChannelListener extends BaseItemListener {
        private final boolean tabletMode;

        public ChannelListener(boolean tabletMode) {
            this.tabletMode = tabletMode;
        }

        @Override
        public final void onItemClick(@NonNull ChannelItem item, @NonNull int position) {
            super.onItemClick(item, position);
            final String deepLink = item.getDeepLink();
            final Activity activity = SearchFragment2.this.activity;
            if (!TextUtils.isEmpty(deepLink) && activity != null) {
                try {
                    DeepLinkLauncher.Factory.with(activity).link(deepLink).launch();

                    final UserActionTracker tracker = SearchFragment2.this.userActionTracker;
                    final int itemPosition = SearchFragment2.this.results.findPosition(item, this.tabletMode);
                    final boolean tablet = this.tabletMode;
                    final ContentType type = item.getType();
                    final String id = item.getId();
                    // Only CHANNEL items are logged; any other type is reported as a warning and
                    // returns without logging.
                    switch (type) {
                        case CHANNEL:
                            tracker.logClickItem("channel", id, itemPosition, tablet);
                            break;
                        default:
                            new StringBuilder("Why do we have an item of type ").append(type.getKey())
                                    .append("here ?");
                            AppLog.warn();
                            return;
                    }
                } catch (DeepLinkException exception) {
                    // A failed launch is logged as an error and the click is not tracked, because
                    // the tracking code sits after the launch in the same try block.
                    AppLog.error();
                }
            }
        }

    }

    /**
     * Handles Livestream rows; a row click does exactly what the play button does.
     */
    final class ShowListener implements LivestreamItemListener {
        private final boolean tabletMode;

        public ShowListener(boolean tabletMode) {
            this.tabletMode = tabletMode;
        }

        @Override
        public final void onItemClick(@NonNull Livestream livestream) {
            onPlayClick(livestream);
        }

        @Override
        public final void onPlayClick(@NonNull Livestream livestream) {
            if (searchNavigator != null) {
                searchNavigator.playLivestream(livestream, AudioContexts.Origin.SEARCH_LIVESTREAM);
            }
            userActionTracker.logLivestream(livestream, results.findPosition(livestream, tabletMode), tabletMode);
        }
    }

    /**
     * Handles User rows; a favorite click is logged before the follow state is toggled.
     */
    final class UserListener implements UserItemListener {
        private final boolean tabletMode;

        public UserListener(boolean tabletMode) {
            this.tabletMode = tabletMode;
        }

        @Override
        public final void onItemClick(@NonNull User user) {
            SearchFragment2.this.cancelPending();
            SearchFragment2.this.userActionTracker.logUser(user, SearchFragment2.this.results.findPosition(user, this.tabletMode), this.tabletMode);
            final UserPageLink profilePage = new UserPageLink.Builder(user.getId()).build();
            DeepLinkLauncher.Factory.with(activity).link(profilePage).launch();
        }

        @Override
        public final void onFavoriteClick(@NonNull User user) {
            SearchFragment2.this.userActionTracker.logFavoriteUser(user, SearchFragment2.this.results.findPosition(user, this.tabletMode), this.tabletMode);
            SearchFragment2.this.userFavorites.toggleFollow(user);
        }
    }

    /**
     * Handles Track rows; cover clicks go to the origin tracker, and menus and previews use
     * presenters built per track.
     */
    final class SongListener implements TrackItemListener {
        private final boolean tabletMode;

        public SongListener(boolean tabletMode) {
            this.tabletMode = tabletMode;
        }

        @Override
        public final void onCoverClick(@NonNull View cover, @NonNull Track track) {
            SearchFragment2.this.searchOrigin.onCoverClick(cover);
        }

        @Override
        public final void onItemClick(@NonNull Track track) {
            SearchFragment2.this.cancelPending();
            SearchFragment2.this.userActionTracker.logSong(track, SearchFragment2.this.results.findPosition(track, this.tabletMode), this.tabletMode);
            final boolean autocomplete = SearchFragment2.this.results.isAutocomplete();
            final SearchTrackPlayer resultsPresenter = SearchFragment2.this.queuePlayer;
            final SearchQuery query = SearchFragment2.this.searchState.query;
            // With SINGLE_TRACK_QUEUE on, the track plays alone in a one-item queue under an audio
            // context built from the player's origin and the track id, and the query is saved to
            // history; otherwise a context play request for the track is sent without a history
            // entry.
            if (resultsPresenter.features.get().isEnabled(FeatureFlags.Flag.SINGLE_TRACK_QUEUE)) {
                // Build player source
                final AudioContextFactory.Builder sourceBuilder = new AudioContextFactory.Builder(resultsPresenter.origin, track.getId());
                sourceBuilder.mode = AudioContexts.Mode.MOD;
                resultsPresenter.audioContext = sourceBuilder.setItem(AudioContexts.ItemType.TrackList, track.getId()).build();

                // Set track list
                final List<Track> tracks = Collections.singletonList(track);
                resultsPresenter.player.playTracks(tracks, track, resultsPresenter.audioContext, true);

                // The query is stored on the player and saved to history, through the autocomplete
                // variant when the adapter is in autocomplete mode.
                resultsPresenter.lastInput = query;
                if (!autocomplete) {
                    resultsPresenter.history.save(query, false);
                } else {
                    resultsPresenter.history.saveAutocomplete(query);
                }
            } else {
                final PlayRequest request = new ContextPlayRequest(track.getId(), PlayableItem.ContextType.SEARCH, PlayableItem.ContainerType.Track, null, true, false);
                resultsPresenter.player.play(request);
            }
        }

        @Override
        public final void onFavoriteClick(@NonNull Track track) {
            // Unlike the other favorite buttons, this one opens an add-to-playlist dialog instead
            // of toggling a favorite.
            ActivityLauncher.openInDialog(SearchFragment2.this.activity, NavigationTargets.addToPlaylist(SearchFragment2.this.artistFavorites, track));
            SearchFragment2.this.userActionTracker.logFavoriteSong(track, SearchFragment2.this.results.findPosition(track, this.tabletMode), this.tabletMode);
            SearchFragment2.this.cancelPending();
        }

        @Override
        public final boolean onItemLongClick(@NonNull View view, @NonNull Track track) {
            SearchFragment2.this.createTrackPresenter(track).showPreview(track, SearchFragment2.this.activity, view,
                    SearchFragment2.this.viewState);
            // A SearchComponent is built on each long press just to read the TRACK_PREVIEW toggle;
            // bestResultEnabled is set only when that toggle is off.
            if (!SearchComponent.builder()
                    .setModule(new LabsDataModule(activity))
                    .setAppComponent(AppContainers.component(activity))
                    .build().offlineToggleStore().isEnabled(OfflineFeature.TRACK_PREVIEW)) {
                SearchFragment2.this.userActionTracker.bestResultEnabled = this.tabletMode;
            }
            return true;
        }

        @Override
        public final void onMenuClick(@NonNull View view, @NonNull Track track) {
            SearchFragment2.this.userActionTracker.bestResultEnabled = this.tabletMode;
            // A new menu presenter is built per click so its audio context carries the current
            // query.
            SearchFragment2.this.createRadioPresenter(track).showMenu(track, view);
        }
    }

    /**
     * Presenter that cancels the pending search queries before showing the menu.
     */
    static final class WeakPresenter<T> extends MenuPresenter<T> {
        /**
         * Held weakly so the presenter does not keep the fragment reachable; if the fragment is
         * gone, showMenu still opens the menu without cancelling anything.
         */
        private final WeakReference<SearchFragment2> presenter;

        /**
         * @param searchFragment the holding {@link SearchFragment2}
         * @param descriptor     the underlying presenter of any type
         */
        public WeakPresenter(@NonNull SearchFragment2 searchFragment,
                             @NonNull MenuDescriptor<T> descriptor) {
            super(descriptor);
            this.presenter = new WeakReference<>(searchFragment);
        }

        @Override
        public final void showMenu(@NonNull T item, @NonNull View anchor) {
            final SearchFragment2 fragment = this.presenter.get();

            // Pending search work is cancelled before the menu appears, the same step the row
            // clicks take before navigating.
            if (fragment != null) {
                fragment.cancelPending();
            }
            super.showMenu(item, anchor);
        }
    }
}
