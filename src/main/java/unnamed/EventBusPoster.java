/*
 * Wraps a greenrobot EventBus so that the player layer can register subscribers and post plain or
 * sticky events. Every post goes through post or postSticky, which drop the event when the given
 * Player is inactive and always deliver it when no Player is given. The higher-level helpers build
 * a specific event (track change, queue state, seek position, integer value) and hand it to
 * postSticky or post, so the activity gate applies to all of them.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts events
 */
public class EventBusPoster {

    static final String TAG = EventBusPoster.class.getSimpleName();

    /**
     * Shared by every method; all registration and posting goes through this one bus instance.
     */
    @NonNull
    private final EventBus eventBus;

    protected EventBusPoster(@NonNull EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Subscribes an event listener.
     *
     * @param listener The listener.
     */
    public final void register(@NonNull final Player listener) {
        // EventBus rejects registering the same subscriber twice, so the check makes repeated
        // calls harmless.
        if (!eventBus.isRegistered(listener)) {
            eventBus.register(listener);
        }
    }

    public final void postInteger(@NonNull final Player player,
            final int number) {
        post(player, new IntValue(number));
    }

    /**
     * Posts a sticky track change event.
     */
    public final void postPlayerEvent(@NonNull final Player player,
            final QueueEntry previousQueueEntry, final QueueEntry currentQueueEntry,
            final QueueEntry nextQueueEntry, final int trackNumber, @Nullable PlaybackOptions trackChangeEvent) {
        // Both branches build the same event and differ only in whether trackChangeInfo is
        // assigned; when trackChangeEvent is null that field keeps whatever QueueTrackEvent.create
        // left in it.
        Logger2.verbose();
        if (trackChangeEvent != null) {
            QueueTrackEvent event = QueueTrackEvent.create(1,
                    currentQueueEntry);
            event.previousTrack = previousQueueEntry;
            event.nextTrack = nextQueueEntry;
            event.position = trackNumber;
            event.trackChangeInfo = trackChangeEvent;

            // Sticky, so a subscriber that registers after the track change still receives the
            // latest track event.
            postSticky(player, event);
        } else {
            QueueTrackEvent event = QueueTrackEvent.create(1,
                    currentQueueEntry);
            event.previousTrack = previousQueueEntry;
            event.nextTrack = nextQueueEntry;
            event.position = trackNumber;

            postSticky(player, event);

        }
    }

    /**
     * Posts an event on the EventBus.
     *
     * @param listener The object waiting for the event.
     * @param event    The event
     */
    public final void post(@Nullable final Player listener, final Object event) {
        // A null listener means no activity gate: the event is always posted. A listener that is
        // not active causes the event to be dropped silently rather than queued.
        if (listener != null) {
            if (listener.isActive()) {
                eventBus.post(event);
            }
        } else {
            eventBus.post(event);
        }
    }

    /**
     * Unsubscribe an event listener.
     *
     * @param listener where the event will be posted
     */
    public final void unregister(@NonNull final Player listener) {
        // Unregistering a subscriber that was never registered is skipped, so unregister can be
        // called more than once.
        if (eventBus.isRegistered(listener)) {
            eventBus.unregister(listener);
        }
    }

    public final void updateStatus(@NonNull final Player player, final int status) {
        // The status is stored before the event is posted, so subscribers that read the status
        // holder on delivery see the new value.
        player.getStatusHolder().setStatus(status);
        postStateChanged(player);
    }

    /**
     * Posts a sticky event on the EventBus.
     *
     * @param listener The object waiting for the event
     * @param event    The event
     */
    public final void postSticky(@Nullable final Player listener, final Object event) {
        if (listener != null) {
            if (listener.isActive()) {
                eventBus.postSticky(event);
            }
        } else {
            eventBus.postSticky(event);
        }
    }

    public final void postStateChanged(@NonNull final Player player) {
        Logger2.debug();
        // Carries no payload beyond its code; receivers are expected to read the current state
        // themselves.
        postSticky(player, QueueListEvent.create(2));
    }

    public final void postPosition(@NonNull final Player player) {
        Logger2.debug();

        // Sampled once at call time; the sticky event keeps this value until the next
        // postPosition.
        final int seekPosition = player.getPosition();

        PlayerStateEvent event = new PlayerStateEvent();
        event.position = seekPosition;
        postSticky(player, event);
    }
}
