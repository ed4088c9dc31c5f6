/*
 * RxJava transformer, for both Observable and Flowable streams, that turns sync records into media
 * containers. Each record is mapped on the io scheduler with ContentLoader.playlistMapper and
 * passed through PresentValueFilter. The results are then delivered on the scheduler given to the
 * constructor.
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

public final class PlaylistLoadTransformer implements FlowableTransformer<SyncableContainerInfo, MediaContainer>, ObservableTransformer<SyncableContainerInfo, MediaContainer> {
    @NonNull
    private final Scheduler scheduler;

    public PlaylistLoadTransformer(@NonNull final Scheduler _scheduler) {
        scheduler = _scheduler;
    }

    @Override
    public final ObservableSource<MediaContainer> apply(@NonNull final Observable<SyncableContainerInfo> upstream) {
        // An error in any step ends the stream as an empty completion, so records after a failing
        // one are not emitted. Reading the static mapper here triggers ContentLoader's class
        // initialization, which assigns it.
        return upstream.observeOn(Schedulers.io())
                .map(ContentLoader.playlistMapper)
                .compose((ObservableTransformer) new PresentValueFilter())
                .onErrorResumeNext(Observable.empty())
                .observeOn(scheduler);
    }

    @Override
    public final Publisher<MediaContainer> apply(@NonNull final Flowable<SyncableContainerInfo> upstream) {
        return upstream.observeOn(Schedulers.io())
                .map(ContentLoader.playlistMapper)
                .compose((FlowableTransformer) new PresentValueFilter())
                .onErrorResumeNext(Flowable.empty())
                .observeOn(scheduler);
    }
}
