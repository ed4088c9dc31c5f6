/*
 * Plays tracks from the users of a shuffle source, one user per run. A run that finds the queue
 * empty fetches up to 1000 users cache-first, shuffles them into the queue and loads the first.
 * Other runs take the next user. Loading a user fetches up to limit tracks, samples and converts
 * them, and reports them on the main thread as one track event tagged with a jukebox track for
 * that user. All requests share one composite that reset clears.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class ShuffledQueueStep implements Step {

    @NonNull
    private final CompositeDisposable subscriptions;
    @NonNull
    private final ShuffleSource source;
    @NonNull
    private final UserRepository repository;
    @NonNull
    private final PlayableItem.ContainerType type;
    private final int limit;
    /**
     * Users still to be played, in shuffled order. Each load takes the head.
     */
    final List<User> queue = new LinkedList<>();

    public ShuffledQueueStep(@NonNull ShuffleSource source, @NonNull UserRepository repository,
                             @NonNull PlayableItem.ContainerType type, int limit) {
        this.source = source;
        this.subscriptions = new CompositeDisposable();
        this.repository = repository;
        this.type = type;
        this.limit = limit;
    }

    @NonNull
    @Override
    public Constraint getConstraint() {
        return new NoOpConstraint();
    }

    /**
     * The reported track has the USER context and MOD listen type, and its container is this
     * step's type with the user's id.
     */
    final void loadItem(@NonNull User item, @NonNull TrackListener sink, boolean shouldPlay, int mode) {
        QueueSnapshot spec = QueueSnapshot.createDefault();
        spec.position = -1;
        String id = item.getId();
        final PlayableItem.ContainerType type = this.type;
        final JukeboxTrack.JukeboxTrackBuilder builder = new JukeboxTrack.JukeboxTrackBuilder(PlayableItem.ContextType.USER, id);
        builder.listenType = PlayableItem.ListenType.MOD;
        final JukeboxTrack track = builder.setContainer(type, id).build();

        Disposable fetch = repository.getTracks(item.getId(), limit, NetworkPolicy.cacheFirst())
                .subscribeOn(Schedulers.io())
                .map(new RandomTrackSampler())
                .map(new TracksToItemsMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tracks -> {
                    // maxCount is 0 when playing and -1 otherwise. The snapshot keeps position -1
                    // from above.
                    spec.maxCount = shouldPlay ? 0 : -1;
                    spec.mode = mode;
                    sink.onTrackEvent(new ItemSource(tracks), (PlayableItem) track, spec, shouldPlay);
                }, throwable -> {
                    // A failed request plays nothing; the next run takes the next user.
                });

        subscriptions.add(fetch);

    }

    @Override
    public void run(@NonNull TrackListener sink, int reason, boolean shouldPlay, int mode) {
        if (queue.isEmpty()) {
            // Pending requests from earlier runs are dropped before the user list is requested
            // again.
            subscriptions.clear();
            Disposable fetch = repository.getUsers(source.id, 0, 1000, NetworkPolicy.cacheFirst())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(users -> {
                        // The list is shuffled in place before queuing. Users A, B, C might become
                        // C, A, B, so C plays now and A and B play on the next two runs.
                        Collections.shuffle(users);
                        queue.addAll(users);

                        // An empty user list reports nothing and leaves the queue empty, so the
                        // next run asks again.
                        if (!queue.isEmpty()) {
                            User remove = queue.remove(0);
                            loadItem(remove, sink, shouldPlay, mode);
                        }
                    }, throwable -> {
                        // A failed request leaves the queue empty, so the next run requests the users again.
                    });
            subscriptions.add(fetch);
        } else {
            User remove = queue.remove(0);
            loadItem(remove, sink, shouldPlay, mode);
        }
    }

    @Override
    public void reset() {
        subscriptions.clear();
    }

    @NonNull
    @Override
    public PlayRequest getTarget() {
        return source;
    }
}
