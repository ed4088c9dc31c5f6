package unnamed;

/**
 * A theme radio with its track entities and its tracks.
 */
public class ThemeRadioDetails implements ResultDetails {
    public final ThemeRadio radio;
    public final TrackEntityCollection trackEntities;
    public final TrackCollection tracks;

    public ThemeRadioDetails(ThemeRadio radio, TrackEntityCollection trackEntities, TrackCollection tracks) {
        this.radio = radio;
        this.trackEntities = trackEntities;
        this.tracks = tracks;
    }
}
