package unnamed;

/**
 * A theme radio with a page of its tracks, as the API answers it.
 */
public class RadioTracksResponse {
    public ThemeRadioItemDto radio;
    public TrackMapperSpec3 tracks;
}
