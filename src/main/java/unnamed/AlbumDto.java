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

    /** Takes what the answer left out from the stored record of the same id, if any. */
    public final void mergeStored(AlbumDto stored) {
        if (stored == null) {
            return;
        }
        if (this.title == null) {
            this.title = stored.title;
        }
        if (this.artistId == null) {
            this.artistId = stored.artistId;
        }
        if (this.artistName == null) {
            this.artistName = stored.artistName;
        }
        if (this.tracks == null) {
            this.tracks = stored.tracks;
        }
    }
}
