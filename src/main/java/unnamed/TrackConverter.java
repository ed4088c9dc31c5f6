/*
 * convertTrack creates the track and decides whether sync is allowed from the session licence
 * manager and the analytics clock. It updates the track with that flag and posts the resulting
 * state on the default EventBus. transform casts its input and hands it to convertTrack.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Converts a track payload into a track and publishes its sync state.
 *
 */
public final class TrackConverter extends EntityMapper<TrackRecord, Track, TrackMapperSpec3>
{
    private final TrackSync.TrackSyncFactory tracker = new TrackSync.TrackSyncFactory();

    public static Track convertTrack(TrackRecord payload)
    {
        // A null id throws before any track is created or any event is posted.
        if (payload.id == null)
        {
            throw new IllegalArgumentException("Cannot handle null ids");
        }

        Track track = TrackFactory.create(payload);
        LicenceManager licenceManager = SessionProvider.getLicenceManager();
        EventBus.getDefault();
        boolean syncAllowed = TrackSync.isSyncAllowed(payload, licenceManager, AnalyticsProvider.getInstance().now());
        int state = track.update(payload, syncAllowed);
        TrackSync.postUpdate(payload, EventBus.getDefault(), state);

        return track;
    }

    @Override
    public Object transform(final Object input)
    {
        TrackRecord payload = (TrackRecord) input;
        return convertTrack(payload);
    }
}
