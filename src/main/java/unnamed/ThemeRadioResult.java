package unnamed;

/**
 * A theme radio as the API answers it, with a page of its track entities and a page of its tracks.
 */
public class ThemeRadioResult {
    public ThemeRadioItemDto radio;
    public TrackDtoPage<TrackDto, TrackDtoList<TrackDto>> trackEntities;
    public TrackMapperSpec3 tracks;
}
