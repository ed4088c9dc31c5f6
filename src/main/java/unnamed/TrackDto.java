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

    /** Takes what the answer left out from the stored record of the same id, if any. */
    public final void mergeStored(TrackDto stored) {
        if (stored == null) {
            return;
        }
        if (this.title == null) {
            this.title = stored.title;
        }
        if (this.artistName == null) {
            this.artistName = stored.artistName;
        }
        if (this.albumId == null) {
            this.albumId = stored.albumId;
        }
    }
}
