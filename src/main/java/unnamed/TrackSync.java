package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Whether a track may be kept on the device for offline listening, and the news of a track's
 * sync state once a track was updated.
 */
public final class TrackSync {
    /** The track may be kept on the device. */
    public static final int STATE_SYNCABLE = 1;
    /** The track may not be kept on the device. */
    public static final int STATE_NOT_SYNCABLE = 0;

    private TrackSync() {
    }

    /**
     * A track may be kept on the device when the user's licence grants music on demand and the
     * record's rights let the user play it.
     */
    public static boolean isSyncAllowed(TrackRecord record, LicenceManager licenceManager, long now) {
        return licenceManager != null && licenceManager.hasPermission(LicencePermission.MOD)
                && TrackRecord.computeStatus(record) == TrackRecord.STATUS_READABLE;
    }

    /** Posts the track's sync state to the bus's subscribers. */
    public static void postUpdate(TrackRecord record, EventBus bus, int state) {
        bus.post(new SyncStateEvent(record.id, state));
    }

    /** A track's sync state, as postUpdate posts it. */
    public static final class SyncStateEvent {
        public final String trackId;
        public final int state;

        SyncStateEvent(String trackId, int state) {
            this.trackId = trackId;
            this.state = state;
        }
    }

    /** What the track updater keeps to make its tracks' sync states. */
    public static final class TrackSyncFactory {
    }
}
