/*
 * Loads content containers and track media for requests. Each content type has its own path: the
 * album manager and the playlist manager report through listeners built around this loader, and
 * remote playlists go through an RxJava chain on the io scheduler. Either way the result reaches
 * the caller's Consumer. The two static mappers turn synchronizer records into cached playlist,
 * album or track objects for the load transformers, and write the record's sync or download status
 * and progress onto those cached objects. loadTrackIndex picks an index for a track and hands back
 * a TrackMedia built from it.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ContentLoader implements ContentSource {
    /**
     * These fields are public and static so the load transformers can map sync records with them.
     * The static block below assigns both, and it runs the first time either field is read.
     */
    public static Function<SyncableContainerInfo, OptionalValue<MediaContainer>> playlistMapper;
    public static Function<DownloadableMediaInfo, OptionalValue<ContentItem>> trackMapper;
    static final String TAG = ContentLoader.class.getSimpleName();
    @NonNull
    final Context context;
    @NonNull
    final AlbumManager player;
    @NonNull
    final PlaylistManager offlineManager;
    @NonNull
    private final ContentRequestManager dataProvider;
    @NonNull
    private final CompositeDisposable subscriptions;

    static {
        // Changes the object held in PlaylistCache or AlbumCache in place, so every holder of that
        // cached instance sees the new sync status and progress. Any container name other than
        // playlist or album gives an empty OptionalValue.
        playlistMapper = (@NonNull final SyncableContainerInfo source) -> {
            {
                MediaContainer playlist = null;
                if ("playlist".equals(source.getContainerName())) {
                    final TalkShowPlaylist talkShowPlaylist = PlaylistCache.get(source.getContainerId());
                    talkShowPlaylist.setSyncStatus(source.getSyncStatus());
                    talkShowPlaylist.progress = source.getProgress();
                    playlist = talkShowPlaylist;
                    // Only the playlist with this id has its title replaced by the localized
                    // string.
                    if (TextUtils.equals(talkShowPlaylist.getId(), "talk_playlist_latest_episodes")) {
                        talkShowPlaylist.setTitle(StringResources.get("title.talk.episodes.latest.available"));
                    }
                } else if ("album".equals(source.getContainerName())) {
                    final Album album = AlbumCache.get(source.getContainerId());
                    album.setSyncStatus(source.getSyncStatus());
                    album.setProgress(source.getProgress());
                    playlist = album;
                }
                return OptionalValue.ofNullable(playlist);
            }
        };
        trackMapper = (@NonNull final DownloadableMediaInfo source) -> {
            {
                ContentItem result = null;
                // Records of any other type give an empty value. A loaded item that is not a Track
                // is returned without download status or progress copied onto it.
                if ("track".equals(source.getType())) {
                    result = TrackStore.loadItem(source.getId());
                    if (result instanceof Track) {
                        ((Track) result).setDownloadStatus(source.getDownloadStatus());
                        ((Track) result).downloadProgress = source.getDownloadProgress();
                    }
                }
                return OptionalValue.ofNullable(result);
            }
        };
    }

    public ContentLoader(@NonNull final Context context, @NonNull final ContentRequestManager dataProvider, @NonNull final AlbumManager player, @NonNull final PlaylistManager offlineManager) {
        this.context = context;
        this.dataProvider = dataProvider;
        this.player = player;
        this.offlineManager = offlineManager;
        subscriptions = new CompositeDisposable();
    }

    @Override
    public final <T extends ContentItem> void loadContent(@NonNull final ContentRequest<T> request, @NonNull final Consumer<ContainerInfo> callback) {
        // Content types other than -1, 1, 2 and 3 match no case, so the callback is never invoked.
        switch (request.getContentType()) {
            case -1: {
                Logger2.warn();
                break;
            }
            case 1: {
                final AlbumListener playListener = new AlbumContainerListener(this, request.getId(), callback);
                // The listener is registered before load is called, so a result reported during
                // load reaches it. The listener gets this loader, the request id and the callback.
                player.addListener(playListener);
                player.load(LicenceManager.getUserId(), request.getId(), false);
                break;
            }
            case 2: {
                // An error anywhere in the chain ends it empty, so on failure the callback is
                // simply never called. The disposable is kept in subscriptions, which collects
                // every case-2 load made by this loader.
                final Disposable subscription = dataProvider.getPlaylist(request.getId())
                        .subscribeOn(Schedulers.io())
                        .map(TransformerFunction.of(new PlaylistWithTracksMapper(request.getId())))
                        .map(new PlaylistContainerMapper(this))
                        .onErrorResumeNext(Observable.<ContainerInfo>empty())
                        .subscribe(callback);
                subscriptions.add(subscription);
                break;
            }
            case 3: {
                final PlaylistListener offlineListener = new PlaylistContainerListener(this, request.getId(), callback);
                offlineManager.addListener(offlineListener);
                offlineManager.load(LicenceManager.getUserId(), request.getId());
                break;
            }
        }
    }

    @Override
    public final <T extends ContentItem> void loadTrackIndex(@NonNull final T track, @NonNull final Consumer<MediaKey> callback) {
        final StreamingQualityChooser streamer = new StreamingQualityChooser();
        // A negative index means there is no usable choice for this track: nothing is built and
        // the callback is not called. Any exception thrown by the callback is swallowed.
        final int index = streamer.getCoverResId(track, context);
        if (index >= 0) {
            final TrackMedia trackItem = new TrackMedia(track, streamer.getCoverUrl(track, index), index);
            try {
                callback.accept(trackItem);
            } catch (Exception ignored) {
            }
        }
    }
}
