package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An album as the API sends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AlbumDto {
    public String id;
    public String title;
    public String artistId;
    public String artistName;
    public boolean favorite;
    public TrackDtoPage<TrackDto, TrackDtoList<TrackDto>> tracks;
}
