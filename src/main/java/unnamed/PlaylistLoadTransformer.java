package unnamed;

import android.support.annotation.NonNull;

/**
 * Maps sync containers to playlists or albums, drops empty results, and delivers on the given
 * scheduler.
 */
public final class PlaylistLoadTransformer implements fmm<SyncableContainerInfo, MediaContainer>, fmw<SyncableContainerInfo, MediaContainer> {
    @NonNull
    private final fmy scheduler;

    public PlaylistLoadTransformer(@NonNull final fmy _scheduler) {
        scheduler = _scheduler;
    }

    @Override
    public final fmv<MediaContainer> a(@NonNull final fms<SyncableContainerInfo> upstream) {
        // Mapping runs on the background scheduler; results are then observed on the given
        // scheduler.
        return upstream.a(fvc.b())
                .d(ContentLoader.playlistMapper)
                .a((fmw) new PresentValueFilter())
                .a(fuz.a(frd.a))
                .a(scheduler);
    }

    @Override
    public final gak<MediaContainer> a(@NonNull final fmk<SyncableContainerInfo> upstream) {
        // Flowable version of the same pipeline, with the same steps in the same order.
        return upstream.a(fvc.b())
                .a(ContentLoader.playlistMapper)
                .a((fmm) new PresentValueFilter())
                .b(fmk.c())
                .a(scheduler);
    }
}
