/*
 * Connects the download engine to the local track store and to a bound synchronization service
 * that displays progress and the current track title. startSync sets up the download index with
 * cache and download filters, restricts it to track media and registers listeners. It then runs
 * storage cleanup, one-time index migrations and a one-time image resync on an I/O thread.
 * setProgress and setTitle store their values in fields and bind the service when no live binder
 * exists. onServiceConnected then replays the stored values, so updates made before binding still
 * reach the service.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.garlemex.core.synchro.SynchroService;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Controller handling the synchronization of tracks.
 */
public final class SynchroController implements SyncDelegate, MediaCache.CacheListener {

    @NonNull
    private final Context                 appContext;
    @NonNull
    private final BrowseRepository trackLoader;
    /**
     * Holds a binder only between a successful connect and a disconnect; the update methods rebind
     * whenever it is null or its service is gone.
     */
    @Nullable
    SynchroService.LocalBinder synchroBinder;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Any other binder type is ignored and leaves synchroBinder null, so the next progress
            // or title update binds again.
            if (service instanceof SynchroService.LocalBinder) {
                synchroBinder = (SynchroService.LocalBinder) service;
                // Replays the latest stored state, which may still be -1/-1 and an empty title if
                // nothing has been set yet.
                synchroBinder.getService().updateProgress(progressTotal, progressCurrent);
                synchroBinder.getService().showMessage(syncTitle);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchroBinder = null;
        }
    };
    /**
     * -1 means no progress has been reported yet.
     */
    int progressTotal = -1;
    int progressCurrent = -1;
    @NonNull
    String syncTitle = "";
    /**
     * The title lookup currently in flight. It is disposed before a new lookup starts and on
     * cancel, so a late result cannot overwrite the title of a newer track.
     */
    @Nullable
    private Disposable pendingLoad;

    /**
     * Constructor for a new synchro controller.
     *
     * @param context Application context.
     * @param trackLoader Use case to load the tracks.
     */
    public SynchroController(@NonNull final Context context, @NonNull final BrowseRepository trackLoader) {
        appContext = context;
        this.trackLoader = trackLoader;
    }

    @Override
    public void prepareSync() {
        TrackStore.refresh();
    }

    /**
     * There are three cases. With no binder, the service is bound and the values are replayed on
     * connect. With a binder whose service is gone, it unbinds and binds again. Otherwise the
     * update is pushed straight to the service.
     */
    public void setProgress(final int total, final int current) {
        progressTotal = total;
        progressCurrent = current;

        if (synchroBinder == null) {
            appContext.bindService(SynchroService.createIntent(appContext), serviceConnection, Context.BIND_AUTO_CREATE);
        } else if (synchroBinder.getService() == null) {
            appContext.unbindService(serviceConnection);
            appContext.bindService(SynchroService.createIntent(appContext), serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            synchroBinder.getService().updateProgress(total, current);
        }
    }

    public void startSync(@NonNull final Context context) {
        MediaSynchronizer.init(context);

        MediaSynchronizer.setUserId("track");

        new CacheInitializer();
        CacheInitializer.initCaches(context);

        // OfflineTrackFilter2 admits media only while connected, and tracks only with offline
        // access or without wifi-only mode. Together with the type settings below, the index
        // handles only track media.
        DownloadIndex.setCacheFilter(new OfflineTrackFilter2(context));
        DownloadIndex.setDownloadFilter(new OfflineTrackFilter(context));

        DownloadIndex.setCacheTypes(new String[] { "track" });
        DownloadIndex.setDownloadTypes(new String[] { "track" });

        // Registers this controller so that onMediaCached is called when a piece of media finishes
        // caching.
        DownloadIndex.addCacheListener(this);
        final EventBus2 eventBus = AppContainer.get(context).eventBus();
        // Wraps each track report, together with the current network info, in a StreamReportEvent
        // and posts it on the app event bus.
        DownloadIndex.addReportListener(new ReportListener() {
            @NonNull
            @Override
            public String[] getAllowedTypes() {
                return new String[] { "track" };
            }

            @Override
            public void onReport(@NonNull Bundle deezerEvent, @NonNull Bundle extras) {
                StreamReportEvent playbackStreamReporterEvent = new StreamReportEvent(new NetworkInfoJson
                        (AppContainer.getConnectionMonitor(context)), deezerEvent, extras);
                eventBus.post(playbackStreamReporterEvent);
            }
        });

        // The callable runs on an I/O thread and its result is delivered on the main thread. Both
        // consumers do nothing with the outcome.
        Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {

                // Any exception in this file cleanup is swallowed, so the index migrations below
                // still run.
                try {
                    String baseDir = StorageUtils.getRootPath() + File.separator;
                    if (baseDir != null) {
                        File mediaFile = new File(baseDir + FilePaths.legacyMediaRoot + FilePaths.legacyMediaSeparator + FilePaths.legacyMediaFolder);
                        // The legacy media folder is first renamed with an _mv suffix, and the
                        // renamed tree is then deleted recursively.
                        if (mediaFile.exists() && mediaFile.isDirectory()) {
                            File renamedMediaFile = new File(mediaFile.getAbsolutePath() + "_mv");
                            mediaFile.renameTo(renamedMediaFile);
                            FileUtils.deleteRecursively(renamedMediaFile);
                        }
                        File mediaFileSubDir = new File(baseDir + FilePaths.legacyCacheFolder);
                        if (mediaFileSubDir.exists() && mediaFileSubDir.isDirectory()) {
                            File renamedMediaFileSubDir = new File(mediaFileSubDir.getAbsolutePath() + "_mv");
                            mediaFileSubDir.renameTo(renamedMediaFileSubDir);
                            FileUtils.deleteRecursively(renamedMediaFileSubDir);
                        }
                        File offlineFilesDirV45Z65 = new File(baseDir + "c45z65");

                        // Each of these legacy entries is deleted only when it is a plain file; a
                        // directory with the same name is left in place.
                        if (offlineFilesDirV45Z65.exists() && offlineFilesDirV45Z65.isFile()) {
                            offlineFilesDirV45Z65.delete();
                        }

                        File offlineFilesDirV45Z68 = new File(baseDir + "c45z68");

                        if (offlineFilesDirV45Z68.exists() && offlineFilesDirV45Z68.isFile()) {
                            offlineFilesDirV45Z68.delete();
                        }

                        File offlineFilesDirV45Z71 = new File(baseDir + "c45z71");

                        if (offlineFilesDirV45Z71.exists() && offlineFilesDirV45Z71.isFile()) {
                            offlineFilesDirV45Z71.delete();

                        }
                    }
                } catch (Exception e) {
                    //catch and ignore
                }
                // re-index the image downloads once
                if (!Preferences.getInstance().getBoolean("images_migrated", false)) {

                    // Each call reindexes an old cover key under an image type name and pixel
                    // size, for example albumCover becomes type 0 at 340.
                    DownloadIndex.reindex("albumCover", ImageItem.typeName(0), 340);
                    DownloadIndex.reindex("artistCover", ImageItem.typeName(1), 340);
                    DownloadIndex.reindex("artistFullCover", ImageItem.typeName(1), 720);
                    DownloadIndex.reindex("trackCover", ImageItem.typeName(0), 720);
                    DownloadIndex.reindex("navigationDrawerCover", ImageItem.typeName(6), 60);
                    DownloadIndex.reindex("playlistCover", ImageItem.typeName(0), 340);
                    DownloadIndex.reindex("playlistCoverFull", ImageItem.typeName(0), 720);
                    DownloadIndex.reindex("playlistSubPlaylist", ImageItem.typeName(4), 60);
                    DownloadIndex.reindex("playlistSubPlaylistFull", ImageItem.typeName(4), 60);

                    // These keys are dropped from the index instead of being reindexed.
                    DownloadIndex.remove("artistLoginCover");
                    DownloadIndex.remove("radioCover");
                    DownloadIndex.remove("userAndFriendCover");
                    DownloadIndex.remove("profileLoggedCover");
                    DownloadIndex.remove("profileFriendCover");
                    DownloadIndex.remove("feedAlbumCover");
                    DownloadIndex.remove("feedPlaylistCover");
                    DownloadIndex.remove("feedPromoCover");
                    DownloadIndex.remove("feedRadioCover");
                    DownloadIndex.remove("feedArtistCover");
                    DownloadIndex.remove("loginPageCover");
                    DownloadIndex.remove("musicGenreCover");
                    // The flag is written and committed only after every reindex and remove call,
                    // so an exception earlier in the block means the whole block runs again on the
                    // next start.
                    Preferences.getInstance().putBoolean("images_migrated", true);
                    Preferences.getInstance().commit();
                }
                // Runs on every start, outside any one-time flag.
                TrackMigration.migrateTrackTypes();
                // Mark the image downloads to be fetched again, once
                Preferences preferences = Preferences.getInstance();
                // Requests a resync of each image type from 0 to 6, using a listener that ignores
                // the results. The flag is then set so the resync is requested only once.
                if (!preferences.getBoolean("raimkynslc", false)) {
                    NoOpSyncListener listener = new NoOpSyncListener();
                    MediaSynchronizer.syncMedia(ImageItem.typeName(0), listener);
                    MediaSynchronizer.syncMedia(ImageItem.typeName(1), listener);
                    MediaSynchronizer.syncMedia(ImageItem.typeName(6), listener);
                    MediaSynchronizer.syncMedia(ImageItem.typeName(5), listener);
                    MediaSynchronizer.syncMedia(ImageItem.typeName(3), listener);
                    MediaSynchronizer.syncMedia(ImageItem.typeName(2), listener);
                    MediaSynchronizer.syncMedia(ImageItem.typeName(4), listener);
                    preferences.putBoolean("raimkynslc", true);
                }

                // Returns a placeholder object because fromCallable treats a null return as an
                // error.
                return new Object();
            }


        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(final Object done) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) {
                        // The flags of the steps not finished stay unset, so they run again on the next start.
                    }
                });

    }

    @Override
    public void onMediaCached(final MediaKey mediaKey) {
        // Only track media are reported; the media id is passed to the track store as the track
        // id.
        if ("track".equals(mediaKey.getType())) {
            String trackId = mediaKey.getId();
            TrackStore.onTrackDownloaded(trackId);
        }
    }

    /**
     * Media other than tracks are ignored. The previous lookup is disposed first. The stored title
     * is used when it is non-empty; otherwise the track is loaded remotely by its formatted id. A
     * load error becomes an empty stream, so it neither throws nor changes the title.
     */
    public void syncTrack(@NonNull final MediaInfo media) {
        if ("track".equals(media.getType())) {
            RxUtils.dispose(pendingLoad);
            final String id = IdFormatter.format(media.getId());

            // The store is queried with the raw media id, while the remote load below uses the
            // formatted id.
            final ContentItem track = TrackStore.loadItem(media.getId());

            if (!TextUtils.isEmpty(track.getTitle())) {
                setTitle(track.getTitle());
            } else {
                pendingLoad = trackLoader.loadTracks(Collections.singletonList(id))
                        .onErrorResumeNext(Observable.<TrackRecord>empty())
                        .subscribe(new Consumer<TrackRecord>() {

                            @Override
                            public void accept(final TrackRecord track) {
                                setTitle(track.title);
                            }
                        });
            }
        }
    }

    /**
     * Uses the same bind, rebind or push logic as setProgress, but for the title;
     * onServiceConnected shows the stored title once binding completes.
     */
    void setTitle(final String syncTitle) {
        this.syncTitle = syncTitle;
        if (synchroBinder == null) {
            appContext.bindService(SynchroService.createIntent(appContext), serviceConnection, Context.BIND_AUTO_CREATE);
        } else if (synchroBinder.getService() == null) {
            appContext.unbindService(serviceConnection);
            appContext.bindService(SynchroService.createIntent(appContext), serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            synchroBinder.getService().showMessage(this.syncTitle);
        }
    }

    /**
     * Delegates to TrackMigration, which decides whether offline sync may start, passing whether
     * mobile data is allowed.
     */
    public boolean isSyncAllowed(final boolean allowMobile) {
        return TrackMigration.checkOfflineReady(appContext, allowMobile);
    }

    public void clearState() {
        ExternalLinkOpener.clear();
    }

    /**
     * Sync counts as enabled exactly when the licence grants offline access.
     */
    public boolean isSyncEnabled() {
        return LicenceManager.getInstance().hasOfflineAccess(appContext);
    }

    @NonNull
    public String getUserId() {
        return LicenceManager.getUserId();
    }

    /**
     * Stops any pending title lookup. It stops the service's notification only when a binder with
     * a live service exists, and it leaves the service bound.
     */
    public void cancelSync() {
        RxUtils.dispose(pendingLoad);
        if (synchroBinder != null && synchroBinder.getService() != null) {
            synchroBinder.getService().stopNotification();
        }
    }
}
