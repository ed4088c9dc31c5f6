/*
 * Stores a track as a mutable ContentItem whose fields are filled through public fields and
 * setters, and carries it across processes as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, writing each boolean as one byte and the
 * json object as its string form. Unlike QueueTrackEntity, each status is kept as its own boolean
 * rather than as a bit, and several ContentItem members return fixed values: the content type is
 * always "track" and the entry is always present.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used as a simple data store for any class requiring an
 * {@link ContentItem} implementation.
 */
public class TrackData implements JsonConvertible, ContentItem {

    /**
     * Android looks up this static field by name to unparcel tracks; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<TrackData> CREATOR = new Parcelable.Creator<TrackData>() {
        @Override
        public final TrackData createFromParcel(Parcel in) {
            return new TrackData(in);
        }

        @Override
        public final TrackData[] newArray(int size) {
            return new TrackData[size];
        }
    };
    public long dateAdded;

    public String albumId;

    public String artistId;

    public String albumTitle;

    public String artistName;

    public String coverUrl;

    public int quality;

    public String sourceUrl;

    public String title;

    public boolean disabled;

    public boolean available;

    public boolean explicitContent;

    public boolean offline;

    /**
     * Stays null until setValue creates it or a parcel carries valid JSON text.
     */
    @Nullable
    public JSONObject json;

    public String version;

    public String uniqueId;

    public String subtitle;

    public String kind;

    public String imageUrl;

    private String fullTitle;

    /** From here to downloadAllowed: what TrackDataMapper reads of the API's track; key is the id type and id (TrackUtils.buildKey). */
    public String key;

    public String fileName;

    /** 0: the API gave no quality, -1: none, 1: musicQuality. */
    public int musicQualityState;

    public String musicQuality;

    public String coverSmall;

    public String coverMedium;

    public String coverBig;

    public String coverXl;

    /** In milliseconds. */
    public long duration;

    public String trackNumber;

    /** Whether the user may keep the track on the device. */
    public boolean syncAllowed;

    public boolean downloadAllowed;

    /**
     * setNumberLabel stores only its value here and drops the key, so the labels map is not
     * changed by that call.
     */
    private long labelValue;

    /**
     * The no-argument constructor creates an empty map; setNumberLabels replaces it with the
     * caller's map object, and the Parcel constructor uses whatever map was written.
     */
    private ConcurrentHashMap<Integer, NumberLabelKey> labels;

    private String contextId;

    private String contextType;

    /**
     * Set only from a parcel, since no setter assigns it.
     */
    private int position;

    public TrackData() {
        labels = new ConcurrentHashMap<>();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Booleans come back from a
     * single byte, where any non-zero value counts as true. favorite and albumSource are declared
     * at the end of the class but are read here, between downloadAllowed and musicQualityState.
     */
    protected TrackData(Parcel in) {
        uniqueId = in.readString();
        subtitle = in.readString();
        position = in.readInt();
        kind = in.readString();
        sourceUrl = in.readString();
        labels = (ConcurrentHashMap<Integer, NumberLabelKey>) in.readSerializable();
        contextId = in.readString();
        contextType = in.readString();
        imageUrl = in.readString();
        disabled = in.readByte() != 0;
        available = in.readByte() != 0;
        labelValue = in.readLong();
        title = in.readString();
        albumId = in.readString();
        artistId = in.readString();
        artistName = in.readString();
        albumTitle = in.readString();
        dateAdded = in.readLong();
        coverUrl = in.readString();
        quality = in.readInt();
        fullTitle = in.readString();
        explicitContent = in.readByte() != 0;
        offline = in.readByte() != 0;
        version = in.readString();
        duration = in.readLong();
        coverSmall = in.readString();
        coverMedium = in.readString();
        coverBig = in.readString();
        coverXl = in.readString();
        key = in.readString();
        fileName = in.readString();
        syncAllowed = in.readByte() != 0;
        downloadAllowed = in.readByte() != 0;
        favorite = in.readByte() != 0;
        albumSource = in.readInt();
        musicQualityState = in.readInt();
        musicQuality = in.readString();
        trackNumber = in.readString();

        // A null string means no JSON was written; text that is not valid JSON is logged, and json
        // stays null.
        String jsonString = in.readString();
        if (jsonString != null) {
            try {
                json = new JSONObject(jsonString);
            } catch (JSONException e) {
                Logger2.logParcelError();
            }
        }
    }

    @Override
    public final String getAlbumId() {
        return albumId;
    }

    @Override
    public final String getArtistId() {
        return artistId;
    }

    @Override
    public final String getArtistName() {
        return artistName;
    }

    @Override
    public final String getAlbumTitle() {
        return albumTitle;
    }

    @Override
    public final String getContextId() {
        return contextId;
    }

    @Override
    public final String getContextType() {
        return contextType;
    }

    @Override
    public final int getTrackNumber() {
        return 0;
    }

    @Override
    public final String getFullTitle() {
        return fullTitle;
    }

    @Override
    public final int getRank() {
        return 0;
    }

    @NonNull
    @Override
    public final String getUniqueId() {
        return uniqueId;
    }

    @NonNull
    @Override
    public final String getContentType() {
        // Fixed to "track" regardless of kind; there is no field for it, so it is not parcelled.
        return "track";
    }

    @Override
    public final String getSubtitle() {
        return subtitle;
    }

    @Override
    public final String getVersion() {
        return version;
    }

    @Override
    public final String getImageUrl() {
        return imageUrl;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    /** The title with the track's version after it, when it has one. */
    public final String getDisplayTitle() {
        // Example: title "Song" with version "Live" gives "Song Live". TextUtils.isEmpty treats
        // both null and "" as empty, and in either case the plain title is returned.
        return android.text.TextUtils.isEmpty(version) ? title : title + " " + version;
    }

    @Override
    public final int getDiskNumber() {
        return 0;
    }

    @NonNull
    @Override
    public final String getKind() {
        return kind;
    }

    @Override
    public final boolean isExplicitContent() {
        return explicitContent;
    }

    @Override
    public final boolean isAvailable() {
        return available;
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Nullable
    @Override
    public final JSONObject toJson() {
        return json;
    }

    @Override
    public final int getOfflineState(@NonNull OfflineMode offlineMode, boolean isOffline) {
        return 0;
    }

    @Override
    public final int getLyricsState(@NonNull LyricsMode lyricsMode, boolean isOffline) {
        return 0;
    }

    @Override
    public final int getSmartCacheState(@NonNull SmartCacheMode smartCacheMode, boolean isOffline) {
        return 0;
    }

    @Override
    public final void setAlbumSource(int albumSource) {
        // This value is what getSourceType returns, and it is parcelled.
        this.albumSource = albumSource;
    }

    @Override
    public final void setNumberLabel(int key, long value) {
        this.labelValue = value;
    }

    @Override
    public final void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    @Override
    public final void copyFrom(ContentItem item) {
    }

    @Override
    public final void putNumberLabel(Integer key, NumberLabelKey numberLabelKey) {
        // ConcurrentHashMap throws NullPointerException for a null key or a null label, and an
        // existing key is overwritten.
        labels.put(key, numberLabelKey);
    }

    @Override
    public final void setSubtitle(@NonNull String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public final void setContext(String contextId, String contextType) {
        this.contextId = contextId;
        this.contextType = contextType;
    }

    @Override
    public final void setDate(@Nullable Date date) {

    }

    /** Keeps a value of the track under its name, with what the API gave of it. */
    public final void setValue(String value, String name) {
        // Creates the JSON object on first use. JSONObject.put with a null value removes the name
        // rather than storing null, and the JSONException raised for a null name is logged rather
        // than thrown.
        try {
            if (json == null) {
                json = new JSONObject();
            }
            json.put(name, value);
        } catch (JSONException e) {
            Logger2.logJsonError();
        }
    }

    @Override
    public final void setNumberLabels(ConcurrentHashMap<Integer, NumberLabelKey> numberLabels) {
        // Keeps the caller's map object itself, so later changes made by either side are shared.
        this.labels = numberLabels;
    }

    @Override
    public final void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public final boolean matchesTag(@NonNull Object tokenTag) {
        return false;
    }

    @Nullable
    @Override
    public final String getImageId() {
        return contextId;
    }

    @Override
    public final int getImageType() {
        // The priority is computed from this track on every call; no result is stored.
        return TrackPriority.priorityOf(this);
    }

    @Override
    public final void setInQueue(int inQueue) {
    }

    @Override
    public final void setVersion(@Nullable String version) {
        this.version = version;
    }

    @Override
    public final void setOffline(boolean offline) {
        this.offline = offline;
    }

    @Nullable
    @Override
    public final Date getDate() {
        return null;
    }

    @Override
    public final void setTotalTracks(int totalTracks) {
    }

    @Override
    public final void setUniqueId(@NonNull String uniqueId) {

    }

    @Override
    public final void setStreamingOverNetwork(boolean streamingOverNetwork) {
    }

    @Override
    public final int getTotalTracks() {
        return 0;
    }

    @Override
    public final void setQuality(int quality) {
        this.quality = quality;
    }

    @Override
    public final void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    @Override
    public final void setQueued(boolean queued) {

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int getCachedTracks() {
        return 0;
    }

    @Override
    public final void setCachedTracks(int cachedTracks) {

    }

    @Override
    public final void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    @Override
    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @NonNull
    @Override
    public final ConcurrentHashMap<Integer, NumberLabelKey> getNumberLabels() {
        return labels;
    }

    @Override
    public final void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    @Override
    public final void setUnsaved(boolean unsaved) {

    }

    @Override
    public final int getPosition() {
        return position;
    }

    @Override
    public final void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    @Override
    public final void setExplicitContent(boolean explicitContent) {
        this.explicitContent = explicitContent;
    }

    @Override
    public final String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public final void setFullTitle(String fullTitle) {
        this.fullTitle = fullTitle;
    }

    @Override
    public final int getQuality() {
        return quality;
    }

    @Override
    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public final String getSourceUrl() {
        return sourceUrl;
    }

    @Override
    public final void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public final void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    @Override
    public final boolean isFavorite() {
        return favorite;
    }

    @Override
    public final long getDateAdded() {
        return dateAdded;
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public final void setExternalId(@NonNull String externalId) {

    }

    @Override
    public final boolean isDisabled() {
        return disabled;
    }

    @Override
    public final void setSmartCacheMode(String smartCacheMode) {

    }

    @Override
    public final boolean isExtraLocked() {
        return false;
    }

    @Override
    public final String getPreviewUrl() {
        return null;
    }

    @Override
    public final String getProviderId() {
        return null;
    }

    @Override
    public final int getBitrate() {
        return -1;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isQueued() {
        return false;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    @Override
    public final boolean isNotPurchased() {
        return false;
    }

    @Override
    public final boolean isSuspended() {
        return false;
    }

    /**
     * Always true, unlike QueueTrackEntity, which reads the present state from flag 0x40.
     */
    @Override
    public final boolean isPresent() {
        return true;
    }

    /**
     * Must stay in the same order as the Parcel constructor. Booleans are written as 1 or 0, and
     * labels must be serializable for writeSerializable to succeed.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueId);
        dest.writeString(subtitle);
        dest.writeInt(position);
        dest.writeString(kind);
        dest.writeString(sourceUrl);
        dest.writeSerializable(labels);
        dest.writeString(contextId);
        dest.writeString(contextType);
        dest.writeString(imageUrl);
        dest.writeByte((byte) (disabled ? 1 : 0));
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeLong(labelValue);
        dest.writeString(title);
        dest.writeString(albumId);
        dest.writeString(artistId);
        dest.writeString(artistName);
        dest.writeString(albumTitle);
        dest.writeLong(dateAdded);
        dest.writeString(coverUrl);
        dest.writeInt(quality);
        dest.writeString(fullTitle);
        dest.writeByte((byte) (explicitContent ? 1 : 0));
        dest.writeByte((byte) (offline ? 1 : 0));
        dest.writeString(version);
        dest.writeLong(duration);
        dest.writeString(coverSmall);
        dest.writeString(coverMedium);
        dest.writeString(coverBig);
        dest.writeString(coverXl);
        dest.writeString(key);
        dest.writeString(fileName);
        dest.writeByte((byte) (syncAllowed ? 1 : 0));
        dest.writeByte((byte) (downloadAllowed ? 1 : 0));
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeInt(albumSource);
        dest.writeInt(musicQualityState);
        dest.writeString(musicQuality);
        dest.writeString(trackNumber);

        // The JSON object travels as its string form, or as null when absent, which the Parcel
        // constructor parses back into an object.
        String jsonData = json != null ? json.toString() : null;
        dest.writeString(jsonData);
    }

    @Override
    public final boolean isShuffleEntry() {
        return false;
    }

    @Override
    public final boolean isOffline() {
        return offline;
    }

    @Override
    public final boolean isDefaultEntry() {
        return false;
    }

    /**
     * Set through setFavorite and read by isFavorite; it is parcelled between downloadAllowed and
     * albumSource.
     */
    private boolean favorite;

    /** Where the track is played from, as setAlbumSource gave it. */
    private int albumSource;

    /**
     * Returns the raw value given to setAlbumSource, with no mapping applied, whereas
     * QueueTrackEntity derives its source type from a container type ordinal.
     */
    @Override
    public final int getSourceType() {
        return albumSource;
    }
}
