package unnamed;

import android.support.annotation.NonNull;

/**
 * Maps media info to track items, drops empty results, and delivers on the given scheduler.
 */
public final class TrackLoadTransformer implements fmm<DownloadableMediaInfo, ContentItem>, fmw<DownloadableMediaInfo, ContentItem> {
    @NonNull
    private final fmy scheduler;

    public TrackLoadTransformer(@NonNull final fmy _scheduler) {
        scheduler = _scheduler;
    }

    @Override
    public final fmv<ContentItem> a(@NonNull final fms<DownloadableMediaInfo> upstream) {
        // Mapping runs on the background scheduler; results are then observed on the given
        // scheduler.
        return upstream.a(fvc.b())
                .d(ContentLoader.trackMapper)
                .a((fmw) new PresentValueFilter())
                .a(fuz.a(frd.a))
                .a(scheduler);
    }

    @Override
    public final gak<ContentItem> a(@NonNull final fmk<DownloadableMediaInfo> upstream) {
        // Flowable version of the same pipeline, with the same steps in the same order.
        return upstream.a(fvc.b())
                .a(ContentLoader.trackMapper)
                .a((fmm) new PresentValueFilter())
                .b(fmk.c())
                .a(scheduler);
    }
}
