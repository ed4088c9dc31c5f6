package unnamed;

/**
 * A theme radio with its tracks.
 */
public class RadioTracks {
    public final ThemeRadio radio;
    public final TrackCollection tracks;

    public RadioTracks(ThemeRadio radio, TrackCollection tracks) {
        this.radio = radio;
        this.tracks = tracks;
    }
}
