package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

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
    public String artistId;
    /** Whether the track is one of the user's favourites; null when the answer didn't tell. */
    public Boolean favorite;
    public Integer duration;
    /** Whether the user's rights let them play the track; null when the answer didn't tell. */
    public Boolean readable;
    /** What the app may do with the track (STATUS_*), computed from the record. */
    public int status;
    public String titleVersion;
    public String trackNumber;
    /** The name of the file of a track that the user uploaded (it has an extension), else none. */
    public String fileName;
    /** The sizes of the track's streams, in bytes, as the API gives them. */
    public String fileSize;
    public String fileSizeStd;
    public String fileSizeFlac;
    /** The size of an uploaded file. */
    public Long fileSizeMisc;
    public String musicQuality;
    public String coverSmall;
    public String coverMedium;
    public String coverBig;
    public String coverXl;
    @JsonProperty("md5_image")
    public String coverMd5;

    public final String getTrackId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTitleVersion() {
        return this.titleVersion;
    }

    public final String getArtistName() {
        return this.artistName;
    }

    /** The duration in seconds. */
    public final Long getDuration() {
        return this.duration == null ? null : Long.valueOf(this.duration.longValue());
    }

    public final String getTrackNumber() {
        return this.trackNumber;
    }

    /** Whether the user may play the track: its readable rights, null when the answer didn't tell. */
    public final Boolean getAvailability() {
        return this.readable;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getFileSize() {
        return this.fileSize;
    }

    public final String getFileSizeStd() {
        return this.fileSizeStd;
    }

    public final String getFileSizeFlac() {
        return this.fileSizeFlac;
    }

    public final Long getFileSizeMisc() {
        return this.fileSizeMisc;
    }

    public final String getMusicQuality() {
        return this.musicQuality;
    }

    public final String getCoverSmall() {
        return this.coverSmall;
    }

    public final String getCoverMedium() {
        return this.coverMedium;
    }

    public final String getCoverBig() {
        return this.coverBig;
    }

    public final String getCoverXl() {
        return this.coverXl;
    }

    public final String getCoverMd5() {
        return this.coverMd5;
    }

    /** The record as JSON. */
    @JsonIgnore
    public final String getRawJson() {
        try {
            return new ObjectMapper().writeValueAsString(this);
        } catch (JsonProcessingException e) {
            return null;
        }
    }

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
