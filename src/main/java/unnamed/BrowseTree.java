/*
 * Builds, per root id, the table that maps each browsable menu id to the provider that fills it,
 * and holds the session collector those providers share. The constructor wires a dependency graph,
 * an image URL builder and one item factory bound to the root id. It then picks one of two menu
 * sets: the "__AUTO_ROOT__" root gets a reduced set with no session collector, and any other root
 * gets the full set, including the providers that depend on the collector. refresh asks the
 * collector to reload when there is one, and returns the same tree.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Generates and Provides the menus to Android Auto. (Root menu and sub-menus)
 */
public class BrowseTree {
    public static final String TAG = BrowseTree.class.getSimpleName();

    /**
     * Map of sub-menu {@link MediaId} to its {@link MenuProvider}.
     */
    public final Map<String, MenuProvider> providers;

    /**
     * Current result being processed.
     */
    @Nullable public SourceListener<?> currentResult;

    /**
     * Root id of the menus; "__AUTO_ROOT__" selects the reduced auto menu.
     */
    public String rootId;

    /**
     * Subscriptions : {@code null} for the "__AUTO_ROOT__" menu.
     */
    public final SessionCollector sessionCollector;
    private final PlaybackState playbackState;

    public BrowseTree(@NonNull String mediaId, @NonNull Context context) {
        ConnectionMonitor connectionMonitor = AppContainer.getConnectionMonitor(context);
        // rootId must be set before the item factory and the map keys are built, because both
        // derive their ids from it.
        this.rootId = mediaId;

        ImageUrlBuilder urlBuilder = new ImageUrlBuilder("https://cdn.example/images/");
        // One factory instance is shared by every provider, so all item ids built through it start
        // with the same root.
        MediaItemFactory itemFactory = new MediaItemFactory(rootId, urlBuilder);
        AppComponent2 component = ComponentProvider.get(context).component;
        ServiceGraph graph = GraphBuilder.builder().appComponent(component)
                .networkModule(new NetworkModule()).storageModule(new StorageModule()).build();
        playbackState = graph.playbackState();

        // Example: a root of "__AUTO_ROOT__" yields five entries, keyed by the root itself and
        // four submenu ids built with MediaId.create(rootId, null, section); any other root yields
        // nine.
        if ("__AUTO_ROOT__".equals(mediaId)) {
            // None of the reduced menu's providers takes the collector, and refresh checks for
            // null before using it.
            sessionCollector = null;
            providers = new HashMap<String, MenuProvider>() {
                {
                    put(rootId, new RootMenuProvider(connectionMonitor));
                    put(MediaId.create(rootId, null, "__MIXES__").id, new MixesProvider(itemFactory, AnalyticsProvider.get().mixesSource));
                    put(MediaId.create(rootId, null, "__MY_PLAYLISTS__").id, new PlaylistsProvider(AnalyticsProvider.get().playlistsSource, itemFactory, connectionMonitor, new PlaylistSource(playbackState)));
                    put(MediaId.create(rootId, null, "__MY_ALBUMS__").id, new AlbumsProvider(itemFactory, AnalyticsProvider.get().albumsSource, connectionMonitor));
                    put(MediaId.create(rootId, null, "__MIXES__/__ARTISTS__").id, new ArtistMixesProvider(itemFactory, AnalyticsProvider.get().artistsSource));
                }
            };
        } else {
            // The top-country and new-releases providers below receive this same collector, which
            // is the one refresh acts on.
            sessionCollector = graph.sessionCollector();
            providers = new HashMap<String, MenuProvider>() {
                {
                    put(rootId, new HomeMenuProvider(connectionMonitor));
                    put(MediaId.create(rootId, null, "__MIXES__").id, new MixesProvider(itemFactory, AnalyticsProvider.get().mixesSource));
                    put(MediaId.create(rootId, null, "__MY_PLAYLISTS__").id, new PlaylistsProvider(AnalyticsProvider.get().playlistsSource, itemFactory, connectionMonitor, new PlaylistSource(playbackState)));
                    put(MediaId.create(rootId, null, "__MY_ALBUMS__").id, new AlbumsProvider(itemFactory, AnalyticsProvider.get().albumsSource, connectionMonitor));
                    put(MediaId.create(rootId, null, "__MIXES__/__ARTISTS__").id, new ArtistMixesProvider(itemFactory, AnalyticsProvider.get().artistsSource));
                    put(MediaId.create(rootId, null, "__TOP_COUNTRY__").id, new TopCountryProvider(itemFactory, sessionCollector, AnalyticsProvider.get().topCountrySource));
                    put(MediaId.create(rootId, null, "__MY_LIBRARY__").id, new MyLibraryProvider(rootId, connectionMonitor, component.libraryState()));
                    put(MediaId.create(rootId, null, "__NEW_RELEASES__").id, new NewReleasesProvider(itemFactory, AnalyticsProvider.get().releasesSource, sessionCollector));

                    put(MediaId.create(rootId, null, "__HISTORY__").id, new HistoryProvider(itemFactory, AnalyticsProvider.get().artistsSource));
                }
            };
        }
    }

    /**
     * Returns this so a call can be chained; for the auto root it does nothing beyond that.
     */
    public final BrowseTree refresh() {
        if (sessionCollector != null) {
            sessionCollector.refresh();
        }
        return this;
    }
}
