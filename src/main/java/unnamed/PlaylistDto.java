package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A playlist as the API sends it, with its tracks.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PlaylistDto {
    public String id;
    public String title;
    public String creatorId;
    public boolean followed;
    public int followers;
    public TrackDtoPage<TrackDto, TrackDtoList<TrackDto>> tracks;
}
