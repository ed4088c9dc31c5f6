package unnamed;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Plays the request's tracks that are kept for offline listening: the store's medias of the
 * request, loaded as tracks.
 */
public final class TrackLoader extends AbstractFetchStep {
    @NonNull
    private final OfflineMediaStore store;
    @NonNull
    private final CompositeDisposable loads = new CompositeDisposable();

    public TrackLoader(@NonNull ItemContext source, @NonNull BrowseRepository repository, @NonNull OfflineMediaStore store) {
        super(source, repository);
        this.store = store;
    }

    @Override
    public void run(@NonNull TrackListener listener, int reason, boolean autoPlay, int position) {
        QueueSnapshot snapshot = createSpec(reason);
        loads.add(Observable.fromCallable(() -> store.queryPage(source.getContentId(), null, 0, 0))
                .subscribeOn(Schedulers.io())
                .flatMapIterable(medias -> medias)
                .filter(new TrackSubtypeFilter())
                .map(new MediaUriIdMapper())
                .toList().toObservable()
                .concatMap(createTrackMapper())
                .map(TRACK_MAPPER)
                .toList().toObservable()
                .onErrorReturn(new EmptyTrackListFallback(this))
                .subscribe(new LoadedTracksConsumer(this, snapshot, autoPlay, position, listener)));
    }

    @Override
    public void reset() {
        super.reset();
        loads.clear();
    }
}
