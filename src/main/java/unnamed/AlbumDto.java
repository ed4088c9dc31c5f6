package unnamed;

/**
 * An album as the API sends it.
 */
public class AlbumDto {
    public String id;
    public String title;
    public String artistId;
    public String artistName;
    public boolean favorite;
    public TrackDtoPage<TrackDto, TrackDtoList<TrackDto>> tracks;
}
