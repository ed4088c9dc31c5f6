package unnamed;

/**
 * A playlist as the API sends it, with its tracks.
 */
public class PlaylistDto {
    public String id;
    public String title;
    public String creatorId;
    public boolean followed;
    public int followers;
    public TrackDtoPage<TrackDto, TrackDtoList<TrackDto>> tracks;
}
