package unnamed;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Step that shuffles up to 1000 users from the source and plays tracks from one user per run.
 */
public final class ShuffledQueueStep implements Step {

    @NonNull
    private final fnh subscriptions;
    @NonNull
    private final ShuffleSource source;
    @NonNull
    private final UserRepository repository;
    @NonNull
    private final PlayableItem.ContainerType type;
    private final int limit;
    /**
     * Users not yet played; a run refills it only once it is empty.
     */
    final List<User> queue = new LinkedList<>();

    public ShuffledQueueStep(@NonNull ShuffleSource source, @NonNull UserRepository repository,
                             @NonNull PlayableItem.ContainerType type, int limit) {
        this.source = source;
        this.subscriptions = new fnh();
        this.repository = repository;
        this.type = type;
        this.limit = limit;
    }

    @NonNull
    @Override
    public Constraint getConstraint() {
        return new NoOpConstraint();
    }

    final void loadItem(@NonNull User item, @NonNull TrackListener sink, boolean shouldPlay, int mode) {
        QueueSnapshot spec = QueueSnapshot.createDefault();
        spec.position = -1;
        String id = item.getId();
        final PlayableItem.ContainerType type = this.type;
        final JukeboxTrack.JukeboxTrackBuilder builder = new JukeboxTrack.JukeboxTrackBuilder(PlayableItem.ContextType.USER, id);
        builder.mediaSource = PlayableItem.ListenType.MOD;
        final JukeboxTrack track = builder.setContainer(type, id).build();

        fni fetch = repository.getTracks(item.getId(), limit, NetworkPolicy.cacheFirst())
                .a(fvc.b())
                .d(new ShuffledQueueStep$4())
                .d(new ShuffledQueueStep$3())
                .a(fuz.a(frd.a))
                .c(tracks -> {
                    spec.maxCount = shouldPlay ? 0 : -1;
                    spec.mode = mode;
                    sink.onTrackEvent(new ItemSource(tracks), (PlayableItem) track, spec, shouldPlay);
                });

        subscriptions.a(fetch);

    }

    @Override
    public void run(@NonNull TrackListener sink, int reason, boolean shouldPlay, int mode) {
        if (queue.isEmpty()) {
            // Drops earlier fetches before loading a fresh list of users.
            subscriptions.c();
            fni fetch = repository.getUsers(source.id, 0, 1000, NetworkPolicy.cacheFirst())
                    .a(fvc.b())
                    .a(fuz.a(frd.a))
                    .c(users -> {
                        Collections.shuffle(users);
                        queue.addAll(users);

                        // If the source has no users, the sink is never called.
                        if (!queue.isEmpty()) {
                            User remove = queue.remove(0);
                            loadItem(remove, sink, shouldPlay, mode);
                        }
                    });
            subscriptions.a(fetch);
        } else {
            // Users already listed are served without another request, one per run.
            User remove = queue.remove(0);
            loadItem(remove, sink, shouldPlay, mode);
        }
    }

    @Override
    public void reset() {
        // Cancels fetches but keeps the queue, so the next run continues with the remaining users.
        subscriptions.c();
    }

    @NonNull
    @Override
    public PlayRequest getTarget() {
        return source;
    }
}
