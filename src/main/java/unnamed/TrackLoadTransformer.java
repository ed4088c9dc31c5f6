/*
 * RxJava transformer for Observable and Flowable streams that turns downloadable media records
 * into content items. Mapping runs with ContentLoader.trackMapper on the io scheduler, the
 * OptionalValue results pass through PresentValueFilter, and items are emitted on the
 * constructor's scheduler.
 */
package unnamed;

import android.support.annotation.NonNull;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class TrackLoadTransformer implements FlowableTransformer<DownloadableMediaInfo, ContentItem>, ObservableTransformer<DownloadableMediaInfo, ContentItem> {
    @NonNull
    private final Scheduler scheduler;

    public TrackLoadTransformer(@NonNull final Scheduler _scheduler) {
        scheduler = _scheduler;
    }

    @Override
    public final ObservableSource<ContentItem> apply(@NonNull final Observable<DownloadableMediaInfo> upstream) {
        // Any error, including one thrown by the mapper, completes the stream empty and drops the
        // records after it. Reading the static mapper initializes ContentLoader first.
        return upstream.observeOn(Schedulers.io())
                .map(ContentLoader.trackMapper)
                .compose((ObservableTransformer) new PresentValueFilter())
                .onErrorResumeNext(Observable.empty())
                .observeOn(scheduler);
    }

    @Override
    public final Publisher<ContentItem> apply(@NonNull final Flowable<DownloadableMediaInfo> upstream) {
        return upstream.observeOn(Schedulers.io())
                .map(ContentLoader.trackMapper)
                .compose((FlowableTransformer) new PresentValueFilter())
                .onErrorResumeNext(Flowable.empty())
                .observeOn(scheduler);
    }
}
