/*
 * Unlike the static track mappers, it takes the licence provider and clock from the application
 * container when constructed. It asks for the licence manager again on each transform.
 */
package unnamed;

import deezer.android.app.DZMidlet;

import org.greenrobot.eventbus.EventBus;

/**
 * Converts a track request into a track and publishes its sync state.
 *
 */
public final class TrackUpdateHandler extends EntityMapper<TrackRecord, Track, TrackMapperSpec3>
{
    private final LicenceProvider licenceProvider;
    private final TimeProvider clock;


    public TrackUpdateHandler()
    {
        this(AppContainer.get(DZMidlet.instance).getLicenceProvider(), DZMidlet.instance.clock);
    }


    private TrackUpdateHandler(LicenceProvider licenceProvider, TimeProvider clock)
    {
        this.licenceProvider = licenceProvider;
        this.clock = clock;
    }

    @Override
    public Object transform(final Object input)
    {
        TrackRecord request = (TrackRecord) input;
        // A null id throws before a track is created or any event is posted.
        if (request.id == null)
        {
            throw new IllegalArgumentException("Cannot handle null ids");
        }

        Track track = TrackFactory.create(request);
        LicenceManager licenceManager = this.licenceProvider.getLicenceManager();
        EventBus.getDefault();
        boolean syncAllowed = TrackSync.isSyncAllowed(request, licenceManager, clock.now());
        // update returns the state that postUpdate then publishes on the default EventBus.
        int state = track.update(request, syncAllowed);
        TrackSync.postUpdate(request, EventBus.getDefault(), state);

        return track;
    }
}
