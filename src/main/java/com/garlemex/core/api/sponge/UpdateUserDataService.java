/*
 * Refreshes one user's library data through the request manager on the IntentService worker
 * thread. start() queues an intent carrying a user id and cache policy 1. onHandleIntent decides
 * from the policy and the static lastSyncTime whether to favour the network, then sends three
 * batches in order. The first holds favourite and own playlists. The second holds albums, artists,
 * podcasts, radios, the user profile and sync requests for each syncable album or playlist. The
 * third holds tracks and metadata of a cached playlist of the user. Each batch has a
 * CountDownLatch that LatchCallback counts down; the handler waits on these with time limits,
 * stops the manager, purges expired cache entries unless cancelled, records the sync time and
 * starts IndexOfflineSearchService.
 */
package com.garlemex.core.api.sponge;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.garlemex.core.sponge.exceptions.SpongeExceptions;

import deezer.android.app.DZMidlet;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.AlbumSyncRequest;
import unnamed.AnalyticsProvider;
import unnamed.ApiClient;
import unnamed.AppComponents;
import unnamed.AppContainer;
import unnamed.BooleanConverter;
import unnamed.CacheStore;
import unnamed.CachedItem;
import unnamed.ColumnNames;
import unnamed.ErrorReporter;
import unnamed.FavAlbumsRequest;
import unnamed.FavArtistsRequest;
import unnamed.FavPlaylistsRequest;
import unnamed.FavPodcastsRequest;
import unnamed.FavRadiosRequest;
import unnamed.ItemRecord;
import unnamed.LogSink;
import unnamed.Logger2;
import unnamed.NetworkPolicy;
import unnamed.Preferences;
import unnamed.PlaylistRequest;
import unnamed.PlaylistTracksRequest;
import unnamed.Request3;
import unnamed.RequestBuilder;
import unnamed.RequestFactory;
import unnamed.RequestManagerHandle;
import unnamed.ResultCallback3;
import unnamed.RxSource;
import unnamed.SelectQuery;
import unnamed.StringFormatter;
import unnamed.Stopwatch;
import unnamed.SyncableContainerInfo;
import unnamed.User;
import unnamed.UserFactory;
import unnamed.UserPlaylistsRequest;
import unnamed.UserRequest;

public class UpdateUserDataService extends IntentService {

    /**
     * Reset and started for each handled intent, so it measures only the current run.
     */
    private final Stopwatch timer = new Stopwatch();
    /**
     * Set by any request error or by an interrupted wait, and cleared at the start of each run. It
     * decides whether the expired-entry purge runs at the end.
     */
    private boolean cancelled;

    public UpdateUserDataService() {
        super(TAG);
        // With redelivery on, an intent whose handling is cut short by process death is delivered
        // again, so the sync restarts for that user.
        setIntentRedelivery(true);
    }

    private static final String TAG = UpdateUserDataService.class.getSimpleName();
    /**
     * 10 minutes is 600000 ms, the minimum gap before policy 1 favours the network again.
     */
    private static final long SYNC_INTERVAL = TimeUnit.MINUTES.toMillis(10);
    /**
     * Static, so the value is shared by every run in the process. It is measured on the
     * elapsedRealtime clock and starts at 0, so the first policy-1 run after more than ten minutes
     * of uptime goes network first.
     */
    private static long lastSyncTime = 0;

    /**
     * Dispatches every request without waiting and returns a latch sized to the list. An empty
     * list yields a latch of count 0, whose await returns at once. Each callback counts down
     * exactly once, whether the request succeeds or fails.
     */
    private CountDownLatch sendRequests(@NonNull RequestManagerHandle requestManager,
                                        @NonNull List<Request3> requests) {
        CountDownLatch latch = new CountDownLatch(requests.size());

        for (Request3 request : requests) {
            requestManager.executeTransformed(request, new BooleanConverter(), null, new LatchCallback(latch));
        }
        return latch;
    }

    final class LatchCallback implements ResultCallback3 {
        private CountDownLatch latch;

        public LatchCallback(CountDownLatch latch) {
            this.latch = latch;
        }

        /**
         * One failed request cancels the whole sync. The latch is still counted down, so the waits
         * in onHandleIntent are not held until their timeout.
         */
        @Override public final void onError(@NonNull SpongeExceptions exceptions) {
            // cancel loading
            UpdateUserDataService.this.cancel();
            latch.countDown();
        }

        @Override public final void onSuccess(@Nullable Object data) {
            latch.countDown();
        }
    }

    /**
     * Policy 1 makes the handler go to the network only when the previous sync is older than
     * SYNC_INTERVAL.
     */
    public static void start(@NonNull Context context, @NonNull String userId) {
        Intent intent = new Intent(context, UpdateUserDataService.class);
        intent.putExtra("arg_user_id", userId);
        intent.putExtra("arg_cachePolicy", 1);
        context.startService(intent);
    }

    /**
     * Cancel the current operation.
     */
    public final void cancel() {
        // Synchronized on the service instance; the flag is read later on the worker thread.
        synchronized (this) {
            cancelled = true;
        }
    }

    protected void onHandleIntent(Intent intent) {
        new StringBuilder().append(getClass().getSimpleName()).append(" starting");
        Logger2.trace();

        Context context = getApplicationContext();

        String userId = intent.getStringExtra("arg_user_id");
        // A missing policy extra defaults to 0, which keeps forceNetwork false, so every batch
        // goes cache first.
        int policy = intent.getIntExtra("arg_cachePolicy", 0);
        long now = SystemClock.elapsedRealtime();

        boolean forceNetwork = false;
        // Values outside 0 to 2 also leave forceNetwork false.
        switch (policy) {
            case 2: {
                // always go to the network
                forceNetwork = true;
                break;
            }
            case 1: {
                // go to the network only when the last sync is old enough
                long diff = now - lastSyncTime;
                // Example: lastSyncTime 1000000 and now 1700000 give diff 700000, which is more
                // than 600000, so this run goes network first; a diff of 500000 would stay cache
                // first.
                forceNetwork = diff > SYNC_INTERVAL;
                break;
            }
            case 0:
                // do nothing
                break;
        }

        // The check runs before any state is touched, so a missing id leaves cancelled, the timer
        // and lastSyncTime as they were.
        if (userId == null) {
            Logger2.warn();
            return;
        }

        DZMidlet midlet = DZMidlet.from(context);

        // The same service instance handles every queued intent in turn, so a cancellation from
        // the previous run must be cleared here.
        cancelled = false;
        AppComponents components = midlet.components;

        RequestManagerHandle requestManager = components.requestManagerProvider.get();
        RxSource source = AppContainer.get(this).getRxSource();

        timer.reset();
        timer.start();

        // Marked started before any request is sent; requestManager.stop() near the end closes
        // this window.
        requestManager.started = true;

        final ApiClient apiClient = AnalyticsProvider.getApiClient();

        // Stays true until a run reaches the end of the waits below, where the preference is
        // written.
        final boolean shouldClearLocalCacheSync = !Preferences.getInstance(this).getBoolean("cache_sponge_migrated", false);

        // The user's subscription type and offer id come from this object and feed the
        // own-playlists request.
        User currentUser = UserFactory.getById(userId);

        // Launch user requests
        final FavPlaylistsRequest favPlaylistsRequest = new FavPlaylistsRequest(apiClient, userId, 0, 1000);
        final UserPlaylistsRequest userPlaylistsRequest = new UserPlaylistsRequest(apiClient, userId, 0, 1000);
        final FavAlbumsRequest favAlbumsRequest = new FavAlbumsRequest(apiClient, userId);
        final FavArtistsRequest favArtistsRequest = new FavArtistsRequest(apiClient, userId);
        final FavPodcastsRequest favPodcastsRequest = new FavPodcastsRequest(apiClient, userId);
        final FavRadiosRequest favRadiosRequest = new FavRadiosRequest(apiClient, userId, 0, 1000);
        // 262143: mask of the requested user fields
        final UserRequest userRequest = new UserRequest(apiClient, userId, 262143);

        // Chosen once for the fixed requests; the sync and cached-playlist requests below always
        // use cacheFirst.
        NetworkPolicy networkPolicy = forceNetwork ? NetworkPolicy.networkFirst() : NetworkPolicy.cacheFirst();

        List<Request3> requests = new ArrayList<>();
        // Counts the two playlist requests of the first batch.
        CountDownLatch csteaLatch;

        RequestFactory factory = components.requestFactory;

        // Collect the playlists
        {
            {
                RequestBuilder builder = RequestBuilder.create(favPlaylistsRequest,
                        factory.favoritePlaylists(userId, true));
                builder.policy = networkPolicy.copy();
                builder.tag = "updateUserData_favPlaylists";
                builder = builder.setRange(0, 1000);
                // Long.MAX_VALUE for maxAge is used on every fixed request.
                builder.maxAge = Long.MAX_VALUE;
                builder.priority = 1;
                requests.add(builder.build());
            }

            {
                RequestBuilder builder = RequestBuilder.create(userPlaylistsRequest,
                        factory.userPlaylists(userId, currentUser.getSubscriptionType(), currentUser.getOfferId()));
                builder.policy = networkPolicy.copy();
                builder.tag = "updateUserData_userPlaylists";
                builder = builder.setRange(0, 1000);
                builder.maxAge = Long.MAX_VALUE;
                builder.priority = 1;
                requests.add(builder.build());
            }
            // The playlist batch is dispatched before the other requests are even built, so it
            // starts first.
            csteaLatch = sendRequests(requestManager, requests);
        }

        // Collect the others
        requests.clear();
        {
            RequestBuilder builder = RequestBuilder.create(favAlbumsRequest,
                    factory.favoriteAlbums(userId, true));
            builder.policy = networkPolicy.copy();
            builder.tag = "updateUserData_favAlbums";
            builder = builder.setRange(0, 1000);
            builder.maxAge = Long.MAX_VALUE;
            builder.priority = 1;
            requests.add(builder.build());
        }
        {
            RequestBuilder builder = RequestBuilder.create(favArtistsRequest,
                    factory.favoriteArtists(userId, true));
            builder.policy = networkPolicy.copy();
            builder.tag = "updateUserData_favArtists";
            builder = builder.setRange(0, 1000);
            builder.maxAge = Long.MAX_VALUE;
            builder.priority = 1;
            requests.add(builder.build());
        }
        {
            RequestBuilder builder = RequestBuilder.create(favPodcastsRequest,
                    factory.favoritePodcasts(userId, true));
            builder.policy = networkPolicy.copy();
            builder.tag = "updateUserData_favPodcasts";
            builder = builder.setRange(0, 1000);
            builder.maxAge = Long.MAX_VALUE;
            builder.priority = 1;
            requests.add(builder.build());
        }
        {
            RequestBuilder builder = RequestBuilder.create(favRadiosRequest,
                    factory.favoriteRadios(userId, true));
            builder.policy = networkPolicy.copy();
            builder = builder.setRange(0, 1000);
            builder.maxAge = Long.MAX_VALUE;
            builder.priority = 1;
            builder.tag = "updateUserData_favRadios";
            requests.add(builder.build());
        }
        {
            // Unlike the others, the user request sets no range.
            final RequestBuilder builder = RequestBuilder.create(userRequest,
                    factory.user(userId));
            builder.policy = networkPolicy.copy();
            builder.tag = "updateUserData_user";
            builder.maxAge = Long.MAX_VALUE;
            builder.priority = 1;
            requests.add(builder.build());
        }

        // Launch the sync updates on own- playlists/albums last
        {
            final RequestFactory requestFactory = components.requestFactory;
            // source.observe(null) emits SyncableContainerInfo values and flatMap turns each into
            // requests with no concurrency limit. An album gives one AlbumSyncRequest; a playlist
            // gives a metadata request plus a tracks request of up to 1600 entries; any other
            // container name gives nothing. toList(16) passes a capacity hint, and blockingGet
            // holds the worker thread until the source completes. For example, two albums and one
            // playlist yield four requests.
            final List<Request3> syncs = source.observe(null)
                    .flatMap(new Function<SyncableContainerInfo, ObservableSource<Request3>>() {
                        @Override public ObservableSource<Request3> apply(SyncableContainerInfo info) {
                            final String infoId = info.getContainerId();
                            if (TextUtils.equals(info.getContainerName(), "album")) {
                                final RequestBuilder builder =
                                        RequestBuilder.create(new AlbumSyncRequest(apiClient, userId, infoId), requestFactory.albumSource());
                                builder.policy = NetworkPolicy.cacheFirst();
                                builder.tag = "updateUserData_syncAlbum/" + infoId;
                                builder.priority = 1;
                                return Observable.just(builder.build());

                            } else if (TextUtils.equals(info.getContainerName(), "playlist")) {
                                final RequestBuilder metaBuilder =
                                        RequestBuilder.create(new PlaylistRequest(apiClient, infoId), requestFactory.playlist(infoId));
                                metaBuilder.policy = NetworkPolicy.cacheFirst();
                                metaBuilder.tag = "updateUserData_syncPlaylist/" + infoId;
                                metaBuilder.priority = 1;
                                final Request3 playlistRequest = metaBuilder.build();

                                RequestBuilder tracksBuilder =
                                        RequestBuilder.create(new PlaylistTracksRequest(apiClient, infoId, 1600),
                                                requestFactory.tracks(infoId, false));
                                tracksBuilder.policy = NetworkPolicy.cacheFirst();
                                tracksBuilder.tag = "updateUserData_syncPlaylist/" + infoId + "/tracks";
                                tracksBuilder = tracksBuilder.setRange(0, 1600);
                                tracksBuilder.priority = 1;
                                final Request3 tracksRequest = tracksBuilder.build();

                                // Each built request is checked for null before the pair is
                                // emitted; a null throws a NullPointerException, and onErrorReturn
                                // below turns that into an empty sync list.
                                ObjectHelper.requireNonNull(playlistRequest, "The first item is null");
                                ObjectHelper.requireNonNull(tracksRequest, "The second item is null");
                                return Observable.fromArray(new Request3[]{playlistRequest, tracksRequest});
                            } else {
                                return RxJavaPlugins.onAssembly((Observable) ObservableEmpty.INSTANCE);
                            }
                        }
                    }, Integer.MAX_VALUE)
                    .toList(16)
                    // We should avoid the error to propagate
                    .onErrorReturn(new Function<Throwable, List<Request3>>() {
                        @Override public List<Request3> apply(Throwable throwable) {
                            return Collections.emptyList();
                        }
                    })
                    .blockingGet();

            // Sync requests come after the five fixed requests, so they are dispatched last within
            // this batch.
            requests.addAll(syncs);
        }
        // Waited on only after the cached-playlist batch is sent, so the second and third batches
        // run at the same time.
        CountDownLatch othersLatch = sendRequests(requestManager, requests);

        // The return value of await is ignored, so a timeout of two minutes simply moves on. The
        // cache query below runs only after this wait or its timeout.
        try {
            // Wait for the playlist requests first.
            csteaLatch.await(2, TimeUnit.MINUTES);
        } catch (InterruptedException interruption) {
            // if we are interrupted, mark as cancelled
            cancelled = true;
        }

        // Stays null if the query fails or finds nothing, and then the third batch is skipped.
        CachedItem loved = null;
            try {
                // The user id is bound to the ? placeholder instead of being placed in the SQL
                // text.
                final SelectQuery query = new SelectQuery("super." + ColumnNames.IS_CACHED.name + "=1 AND "
                        + "super." + ColumnNames.USER_ID.name + "=?", new String[]{userId});
                loved = (CachedItem) components.cacheStore.playlistTable.query(query);

            } catch (Exception exception) {
                ErrorReporter.report(exception);
            }


            CountDownLatch lovedLatch = null;
        if (loved != null) {
            final String playlistId = ((ItemRecord) loved).id;
            // A cached row without an id also skips the third batch.
            if (playlistId != null) {
                final PlaylistTracksRequest lovedTracksRequest = new PlaylistTracksRequest(apiClient, playlistId, 1600);
                final PlaylistRequest lovedTracksPlaylistRequest = new PlaylistRequest(apiClient, playlistId);

                requests.clear();

                {
                    // Load the cache for loved tracks
                    RequestBuilder builder = RequestBuilder.create(lovedTracksRequest,
                            factory.tracks(playlistId, true));
                    builder.policy = NetworkPolicy.cacheFirst();
                    builder.tag = "updateUserData_lovedTracks";
                    builder = builder.setRange(0, 1600);
                    builder.maxAge = Long.MAX_VALUE;
                    builder.priority = 1;
                    requests.add(builder.build());
                }

                {
                    // Load the cache for the loved tracks playlist
                    RequestBuilder builder = RequestBuilder.create(lovedTracksPlaylistRequest,
                            factory.playlist(playlistId));
                    builder.policy = NetworkPolicy.cacheFirst();
                    builder.tag = "updateUserData_lovedTracksPlaylist";
                    builder.maxAge = Long.MAX_VALUE;
                    builder.priority = 1;
                    requests.add(builder.build());
                }

                // Only set when the third batch was sent; the wait below checks for null.
                lovedLatch = sendRequests(requestManager, requests);
            }
        }
        {
            // The worst case is five minutes on othersLatch followed by two on lovedLatch, on top
            // of the earlier two-minute wait.
            try {
                // We will wait for at most 5 minutes
                othersLatch.await(5, TimeUnit.MINUTES);
                if(lovedLatch != null)
                    lovedLatch.await(2, TimeUnit.MINUTES);
            } catch (InterruptedException interruption) {
                // if we are interrupted, mark as cancelled
                cancelled = true;
            }

            // Written once the waits end, whether the requests finished, timed out or were
            // cancelled.
            if (shouldClearLocalCacheSync) {
                Preferences.getInstance(this).putBoolean("cache_sponge_migrated", true);
                Preferences.getInstance(this).commit();
            }

            // The request manager is stopped before the cache purge.
            requestManager.stop();

            // A cancelled run keeps expired entries, and the next complete run removes them.
            if (!cancelled) {
                // Only purge expired entries when the sync was not cancelled
                CacheStore cache = components.cacheStore;
                int expired = cache.deleteExpired();
                LogSink logger = cache.logger;
                logger.log("Cleared %d expired entries", new Object[]{expired});
            }
        }

        // finished with all requests and expired cache cleanups
        timer.stop();

        // Updated even for cancelled or timed-out runs. A policy-1 start within the next ten
        // minutes therefore goes cache first.
        lastSyncTime = SystemClock.elapsedRealtime();
        StringFormatter.format(
                "%s%s ended is %d sec",
                getClass().getSimpleName(),
                (forceNetwork ? " (forceNetwork)" : ""),
                timer.elapsed(TimeUnit.SECONDS));

        Logger2.trace();

        // Every run that passes the user id check ends by starting the offline search indexing.
        IndexOfflineSearchService.start(this);
    }
}
