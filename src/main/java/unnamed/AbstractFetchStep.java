/*
 * Base for steps that fetch tracks over the network. Subclasses turn a reason code into a priority
 * and a queue snapshot, then resolve batches of ids into tracks through the repository given at
 * construction. Every such step reports a connectivity constraint.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

public abstract class AbstractFetchStep implements Step {
    public static final Function<TrackRecord, ContentItem> TRACK_MAPPER = new FetchedTrackMapper();
    @NonNull final ItemContext source;
    @NonNull
    private final BrowseRepository repository;
    @NonNull
    private final CompositeDisposable subscriptions;

    public AbstractFetchStep(@NonNull ItemContext source, @NonNull BrowseRepository repository) {
        this.source = source;
        this.repository = repository;
        this.subscriptions = new CompositeDisposable();
    }

    /**
     * Reason 4 gives a cleared snapshot. Every other reason gives a default snapshot with position
     * set to -1.
     */
    protected static QueueSnapshot createSpec(int reason) {
        switch (reason) {
            case 4:
                return QueueSnapshot.createCleared();
            default:
                QueueSnapshot spec = QueueSnapshot.createDefault();
                spec.position = -1;
                return spec;
        }
    }

    @NonNull
    @Override
    public final Constraint getConstraint() {
        return new ConnectivityConstraint();
    }

    /**
     * Maps a reason code to a priority. 0 stays 0, 1 and 5 give 3, 4 gives 1, and any other code,
     * such as 2, gives 100.
     */
    protected static int toPriority(int reason) {
        switch (reason) {
            case 0:
                return 0;
            case 1:
            case 5:
                return 3;
            case 4:
                return 1;
            default:
                return 100;
        }
    }

    /**
     * Each list of ids becomes one track stream from the repository, so it can feed concatMap,
     * which keeps the batches in order.
     */
    protected final Function<List<String>, ObservableSource<TrackRecord>> createTrackMapper() {
        return items -> repository.loadTracks(items);
    }


    @Override
    public void reset() {
        subscriptions.clear();
    }

    @Override
    @NonNull
    public final PlayRequest getTarget() {
        return this.source;
    }
}
