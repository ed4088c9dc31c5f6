/*
 * updateTrack is static and is called directly by ItemConverter and ItemTypeMapper. transform
 * casts its input and hands it to updateTrack.
 */
package unnamed;

import android.support.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

/**
 * Converts a track record into a track and publishes its sync state.
 *
 */
public class TrackUpdater extends EntityMapper<TrackRecord, Track, TrackMapperSpec3>
{
    private TrackSync.TrackSyncFactory updater;

    public TrackUpdater()
    {
        this(new TrackSync.TrackSyncFactory());
    }

    private TrackUpdater(@NonNull TrackSync.TrackSyncFactory updater)
    {
        this.updater = updater;
    }

    public static Track updateTrack(TrackRecord record)
    {
        // A null id throws IllegalArgumentException. This check sits outside the try below, so it
        // is never swallowed.
        if (record.id == null)
        {
            throw new IllegalArgumentException("cannot handle null Ids");
        }

        Track track = TrackFactory.create(record);
        // Any failure while computing sync, updating or posting is logged and swallowed. The
        // created track is still returned, possibly without the update applied and with no event
        // posted.
        try
        {
            LicenceManager licenceManager = SessionProvider.getLicenceManager();
            EventBus.getDefault();
            boolean syncAllowed = TrackSync.isSyncAllowed(record, licenceManager, AnalyticsProvider.getInstance().now());
            int state = track.update(record, syncAllowed);
            TrackSync.postUpdate(record, EventBus.getDefault(), state);
        }
        catch (Exception e)
        {
            TrackUpdater.class.getCanonicalName();
            String.format("Error while updating a track with %s", record);
            Logger2.logUpdateError();
        }

        return track;
    }

    @Override
    public Object transform(final Object input)
    {
        TrackRecord record = (TrackRecord) input;
        return updateTrack(record);
    }
}
