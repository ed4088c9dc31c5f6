package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A track as the API sends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrackDto {
    public String id;
    public String title;
    public String artistName;
    public String albumId;
    public int duration;
    public boolean favorite;
    /** The path of the track's short preview on the media host, if it has one. */
    public String preview;
}
