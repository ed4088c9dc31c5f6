package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A track as the app's lists and the content cache hold it, with whether the user may play it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrackRecord {
    /** The track may be played. */
    public static final int STATUS_READABLE = 1;
    /** The track may not be played, or its rights are not known. */
    public static final int STATUS_NOT_READABLE = 0;

    public String id;
    public String title;
    public String artistName;
    public String albumId;
    public Integer duration;
    /** Whether the user's rights let them play the track; null when the answer didn't tell. */
    public Boolean readable;
    /** What the app may do with the track (STATUS_*), computed from the record. */
    public int status;

    /** The status that the record's rights give. */
    public static int computeStatus(TrackRecord record) {
        return Boolean.TRUE.equals(record.readable) ? STATUS_READABLE : STATUS_NOT_READABLE;
    }

    /** Takes what the answer left out from the stored record of the track, if any. */
    public final void mergeStored(TrackRecord stored) {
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
        if (this.duration == null) {
            this.duration = stored.duration;
        }
        if (this.readable == null) {
            this.readable = stored.readable;
        }
    }
}
