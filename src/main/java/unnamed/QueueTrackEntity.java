/*
 * Keeps a queue entry as a flat, parcelable snapshot of a ContentItem. The item constructor and
 * copyFrom copy the item's display fields and fold its status booleans into the flags bit set
 * through computeFlags; the is... getters and the flag setters then read or flip single bits of
 * that set. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because the parcel carries values without names. parseNumberLabels and serializeLabels convert
 * between a label map and text of the form key:number|text separated by semicolons. The
 * player-facing getters at the end derive playback state from the flags, the labels, the source
 * URL and the audio context.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Parcelable queue entry that keeps a copy of the display data of a
 * {@link ContentItem}. Status values are packed into {@link #flags}.
 */
public class QueueTrackEntity implements JsonConvertible, QueueEntry {

    private static final String TAG = QueueTrackEntity.class.getSimpleName();

    /**
     * Android looks up this static field by name to unparcel entries, and createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<QueueTrackEntity> CREATOR = new Parcelable.Creator<QueueTrackEntity>() {
        @Override
        public final QueueTrackEntity createFromParcel(Parcel in) {
            return new QueueTrackEntity(in);
        }

        @Override
        public final QueueTrackEntity[] newArray(int size) {
            return new QueueTrackEntity[size];
        }
    };

    /**
     * Status bit set as computeFlags builds it: 1 extra-locked, 2 cancelled, 4 disabled, 8 queued,
     * 0x10 locked, 0x20 available, 0x40 present, 0x80 not purchased, 0x100 suspended and 0x200
     * offline; each is... getter tests one of these bits.
     */
    public int flags;

    public String artistId;

    public String albumId;

    public String albumTitle;

    public String artistName;

    public int position;

    public long dateAdded;

    /**
     * May be null, because neither the no-argument constructor nor the Parcel constructor creates
     * a map. After copyFrom it is the item's own map object, so changes made through
     * setNumberLabel are visible to that item too.
     */
    public ConcurrentHashMap<Integer, NumberLabelKey> labels;

    private String contextId;

    private String contextType;

    public long trackId;

    public int queuePosition;

    public String fullTitle;

    /**
     * Together with trackId this forms the whole identity used by equals and hashCode, so it must
     * not be null when either of those is called.
     */
    @NonNull
    public String uniqueId;

    public String subtitle;

    public String imageUrl;

    public String coverUrl;

    public int quality;

    public String contentType;

    public String sourceUrl;

    public String title;

    public int rank;

    public String typeCode;

    public JSONObject json;

    public int originalPosition;

    public AudioContextEntity audioContext;

    public String version;

    /**
     * Not written to the parcel, so an entry rebuilt from a Parcel always gets ItemGroup.DEFAULT.
     */
    @NonNull
    public Integer group;

    public String extra;

    public int slot;

    /**
     * Sets uniqueId to the empty string so that equals and hashCode can run before any id has been
     * assigned.
     */
    public QueueTrackEntity() {
        uniqueId = "";
        group = ItemGroup.DEFAULT;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order on only one
     * side shifts every later value into the wrong field.
     */
    protected QueueTrackEntity(Parcel in) {
        group = ItemGroup.DEFAULT;
        flags = in.readInt();
        artistId = in.readString();
        albumId = in.readString();
        albumTitle = in.readString();
        artistName = in.readString();
        position = in.readInt();
        dateAdded = in.readLong();
        // Returns whatever map was written, and a null map comes back as null.
        labels = (ConcurrentHashMap<Integer, NumberLabelKey>) in.readSerializable();
        contextId = in.readString();
        contextType = in.readString();
        fullTitle = in.readString();
        uniqueId = in.readString();
        subtitle = in.readString();
        imageUrl = in.readString();
        coverUrl = in.readString();
        quality = in.readInt();
        contentType = in.readString();
        sourceUrl = in.readString();
        title = in.readString();
        typeCode = in.readString();
        trackId = in.readLong();
        queuePosition = in.readInt();
        originalPosition = in.readInt();
        slot = in.readInt();
        extra = in.readString();
        // The AudioContextEntity class loader is passed so the framework can resolve that type's
        // creator; a null context written out is read back as null.
        audioContext = in.readParcelable(AudioContextEntity.class.getClassLoader());
        version = in.readString();
    }

    /**
     * uniqueId, subtitle and typeCode are taken here because copyFrom does not copy them, so a
     * later copyFrom can refresh the display data without changing the entry's identity or kind.
     */
    public QueueTrackEntity(ContentItem item) {
        group = ItemGroup.DEFAULT;
        uniqueId = item.getUniqueId();
        subtitle = item.getSubtitle();
        typeCode = item.getKind();
        copyFrom(item);
    }

    /*
     * Parses the string that contains serialized numbers labels
     */

    public static void parseNumberLabels(String labels, Map<Integer, NumberLabelKey> labelMap) {
        // A null string leaves labelMap unchanged.
        if (labels != null) {
            // String.split drops trailing empty strings, so the trailing ';' that serializeLabels
            // writes adds no empty segment.
            final String[] labelsArray = labels.split(";");
            // Group 1 is the key, group 2 is a signed number and group 4 is the optional text
            // after '|'. For example "3:-120|abc" yields key 3, value -120 and text "abc". Because
            // find() is used, the match may start anywhere in the segment, so in "x3:5" the part
            // "3:5" is found.
            final Pattern labelPattern = Pattern.compile("(\\d+):([+-]?\\d+)(\\|(.*))?");

            int labelKey;
            long labelValue;
            String labelText;

            for (final String s : labelsArray) {
                final Matcher m = labelPattern.matcher(s);
                if (m.find()) {
                    try {
                        // groupCount() is always 4 for this pattern, so group(4) is read every
                        // time. It is null when the segment has no '|' part, so "7:42" stores a
                        // label whose text is null.
                        labelKey = Integer.parseInt(m.group(1));
                        labelValue = Long.parseLong(m.group(2));
                        labelText = m.groupCount() >= 4 ? m.group(4) : "";
                    } catch (NumberFormatException e) {
                        // A key outside the int range, such as "9999999999:1", throws
                        // NumberFormatException, and only that segment is skipped.
                        continue;
                    } catch (IndexOutOfBoundsException e) {
                        continue;
                    }
                    // A key that appears twice keeps the value from the later segment.
                    labelMap.put(labelKey, new NumberLabelKey(labelValue, labelText));
                }
            }
        }
    }

    /*
     * Sets or clears a flag bit
     */
    private void setFlag(boolean add, int flag) {
        // Example: with flags 0x28, setFlag(false, 8) clears the queued bit and leaves 0x20;
        // setFlag(true, 8) sets it back to 0x28.
        if (add) {
            this.flags |= flag;
        } else {
            this.flags &= ~flag;
        }
    }

    /*
     * Builds the packed flags from a content item
     */

    public static int computeFlags(ContentItem item) {
        // Each true status ORs in its own bit, so an item that is both available and queued gives
        // 0x20 | 8 = 0x28. The bit values must stay in step with the is... getters below.
        int flags = 0;
        if (item.isExtraLocked()) {
            flags |= 1;
        }
        if (item.isCancelled()) {
            flags |= 2;
        }
        if (item.isQueued()) {
            flags |= 8;
        }
        if (item.isLocked()) {
            flags |= 0x10;
        }
        if (item.isNotPurchased()) {
            flags |= 0x80;
        }
        if (item.isSuspended()) {
            flags |= 0x100;
        }
        if (item.isPresent()) {
            flags |= 0x40;
        }
        if (item.isAvailable()) {
            flags |= 0x20;
        }
        if (item.isDisabled()) {
            flags |= 4;
        }
        if (item.isOffline()) {
            flags |= 0x200;
        }
        return flags;
    }

    /*
     * Serializes the number labels of a content item
     */

    public static String serializeLabels(ContentItem item) {
        // The item's map must not be null. The builder starts with room for about eight characters
        // per label.
        final Map<Integer, NumberLabelKey> labels = item.getNumberLabels();
        final StringBuilder labelsText = new StringBuilder(labels.size() * 8);
        for (final Map.Entry<Integer, NumberLabelKey> e : labels.entrySet()) {
            final NumberLabelKey label = e.getValue();
            labelsText.append(e.getKey()).append(":");
            // A null label is written as "key:0|", which parses back as number 0 with empty text.
            if (label == null) {
                labelsText.append(0).append("|");
            } else {
                final String labelText = label.label != null ? label.label : "";
                // Example: key 2 holding number 500 and text "a" is written as "2:500|a;", and
                // parseNumberLabels reads it back to the same key, number and text.
                labelsText.append(label.number).append("|").append(labelText);
            }
            labelsText.append(";");
        }
        return labelsText.toString();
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
        return rank;
    }

    @NonNull
    @Override
    public final String getUniqueId() {
        return uniqueId;
    }

    @NonNull
    @Override
    public final String getContentType() {
        return contentType;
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

    @Override
    public final int getDiskNumber() {
        return 0;
    }

    @NonNull
    @Override
    public final String getKind() {
        return typeCode;
    }

    @Override
    public final boolean isExplicitContent() {
        return false;
    }

    @Override
    public final boolean isAvailable() {
        return (flags & 0x20) == 0x20;
    }

    @Override
    public final boolean isHidden() {
        // Logs the call each time, then always reports the entry as not hidden.
        Logger2.logHidden();
        return false;
    }

    @Override
    public final JSONObject toJson() {
        return json;
    }

    @Override
    public final int getSlot() {
        return slot;
    }

    @Override
    public final String getExtra() {
        return extra;
    }

    /**
     * Returns null when the entry has no audio context; otherwise the context builds its
     * PlayableItem.
     */
    @Override
    public final PlayableItem getPlayableItem() {
        return audioContext == null ? null : audioContext.toContextRecord();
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
    }

    /**
     * Creates the map on first use, then updates the existing label's number in place so its text
     * is kept; only a missing key gets a new label.
     */
    @Override
    public final void setNumberLabel(int key, long value) {
        if (labels == null) {
            labels = new ConcurrentHashMap<>();
        }

        NumberLabelKey label = labels.get(key);
        if (label == null) {
            label = new NumberLabelKey(value);
            labels.put(key, label);
        } else {
            label.number = value;
        }
    }

    @Override
    public final void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    /**
     * Refreshes the display data and status bits only. uniqueId, subtitle, typeCode, trackId, the
     * queue positions, slot, rank, extra and audioContext keep their current values.
     */
    @Override
    public final void copyFrom(ContentItem item) {
        // Flags
        flags = computeFlags(item);
        artistId = item.getArtistId();
        albumId = item.getAlbumId();
        albumTitle = item.getAlbumTitle();
        artistName = item.getArtistName();

        position = item.getPosition();

        dateAdded = item.getDateAdded();
        // The map object is shared with the item, not copied.
        labels = item.getNumberLabels();

        contextId = item.getContextId();
        contextType = item.getContextType();

        fullTitle = item.getFullTitle();

        imageUrl = item.getImageUrl();
        coverUrl = item.getCoverUrl();
        quality = item.getQuality();
        contentType = item.getContentType();
        sourceUrl = item.getSourceUrl();

        title = item.getTitle();
        version = item.getVersion();

        // When the item is not JsonConvertible, the previous json value is kept rather than
        // cleared.
        if (item instanceof JsonConvertible) {
            json = ((JsonConvertible) item).toJson();
        }
    }

    @Override
    public final void putNumberLabel(Integer key, NumberLabelKey numberLabelKey) {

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

    @Override
    public final void setNumberLabels(ConcurrentHashMap<Integer, NumberLabelKey> numberLabels) {

    }

    @Override
    public final void setDisabled(boolean disabled) {
        // Uses bit 4, the same bit that isDisabled tests and computeFlags sets for isDisabled().
        setFlag(disabled, 4);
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
        // 512 is 0x200, the bit that isOffline, getOfflineUrl and needsDownload test.
        setFlag(offline, 512);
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
        this.uniqueId = uniqueId;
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
        setFlag(queued, 8);
    }

    @Override
    public int describeContents() {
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

    }

    /**
     * Only trackId and uniqueId decide equality, so two entries for the same track with different
     * positions or flags are equal. The getClass comparison keeps subclass instances from ever
     * equalling this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QueueTrackEntity that = (QueueTrackEntity) o;
        return (trackId == that.trackId && uniqueId.equals(that.uniqueId));
    }

    @NonNull
    @Override
    public final ConcurrentHashMap<Integer, NumberLabelKey> getNumberLabels() {
        return labels;
    }

    @Override
    public final void setSlot(int slot) {
        this.slot = slot;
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

    }

    @Override
    public final String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public final void setFullTitle(String fullTitle) {
        this.fullTitle = fullTitle;
    }

    /**
     * Combines the same two fields as equals, folding the long into an int the way Long.hashCode
     * does, so equal entries get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = uniqueId.hashCode();
        result = 31 * result + (int) (trackId ^ (trackId >>> 32));
        return result;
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
        return false;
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
        return (flags & 4) == 4;
    }

    @Override
    public final void setSmartCacheMode(String smartCacheMode) {

    }

    @Override
    public final boolean isExtraLocked() {
        return (flags & 1) == 1;
    }

    @Override
    public final String getPreviewUrl() {
        return null;
    }

    @Override
    public final void setExtra(String extra) {
        this.extra = extra;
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
        return (flags & 2) == 2;
    }

    @Override
    public final boolean isQueued() {
        return (flags & 8) == 8;
    }

    @Override
    public final boolean isLocked() {
        return (flags & 0x10) == 0x10;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueueTrackEntity{");
        sb.append("mTitle='").append(title).append('\'');
        sb.append(", mUniqueId='").append(uniqueId).append('\'');
        // The value shown as mPosition is queuePosition, not the position field.
        sb.append(", mPosition=").append(queuePosition);
        sb.append(", mOriginalPosition=").append(originalPosition);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final boolean isNotPurchased() {
        return (flags & 0x80) == 0x80;
    }

    @Override
    public final boolean isSuspended() {
        return (flags & 0x100) == 0x100;
    }

    @Override
    public final boolean isPresent() {
        return (flags & 0x40) == 0x40;
    }

    @Override
    public final boolean isShuffleEntry() {
        return "3".equals(typeCode);
    }

    @Override
    public final boolean isOffline() {
        return (flags & 0x200) == 0x200;
    }

    @Override
    public final boolean isDefaultEntry() {
        return "1".equals(typeCode);
    }

    /**
     * The parameter named flags shadows the status field, so this.flags is needed to write the
     * status bits, while the parameter is what gets passed on to writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.flags);
        dest.writeString(artistId);
        dest.writeString(albumId);
        dest.writeString(albumTitle);
        dest.writeString(artistName);
        dest.writeInt(position);
        dest.writeLong(dateAdded);
        // writeSerializable needs the map and every label in it to be serializable.
        dest.writeSerializable(labels);
        dest.writeString(contextId);
        dest.writeString(contextType);
        dest.writeString(fullTitle);
        dest.writeString(uniqueId);
        dest.writeString(subtitle);
        dest.writeString(imageUrl);
        dest.writeString(coverUrl);
        dest.writeInt(quality);
        dest.writeString(contentType);
        dest.writeString(sourceUrl);
        dest.writeString(title);
        dest.writeString(typeCode);
        dest.writeLong(trackId);
        dest.writeInt(queuePosition);
        dest.writeInt(originalPosition);
        dest.writeInt(slot);
        dest.writeString(extra);
        dest.writeParcelable(audioContext, flags);
        dest.writeString(version);
    }

    /*
     * The members of QueueEntry and ContentItem that the player and the media code call, on the
     * fields above (ContentItem's that read them through their getters are its own defaults)
     */

    /** Where the entry is played from: the container of its audio context, by ordinal. */
    @Override
    public final int getSourceType() {
        // Returns the ordinal of the container type, so changing the order of the enum constants
        // changes the value reported.
        return audioContext == null ? PlayableItem.ContainerType.Unknown.ordinal() : audioContext.getContainerType().ordinal();
    }

    /** Kind "1" is a file that the user uploaded (its key drops the id's sign, TrackUtils.buildKey). */
    @Override
    public final boolean isUserTrack() {
        return isDefaultEntry();
    }

    /** The id that the entry's player events name: the id it was made from. */
    @Override
    public final String getTrackId() {
        return uniqueId;
    }

    @Override
    public final String getUrl() {
        return sourceUrl;
    }

    /** A source that is a path on the device rather than an address. */
    @Override
    public final boolean isLocal() {
        // For example "/storage/a.mp3" is local, while a value starting with a scheme, or null, is
        // not.
        return sourceUrl != null && sourceUrl.startsWith("/");
    }

    /** The stored copy is the text of the number label of the entry's quality. */
    @Override
    public final String getOfflineUrl() {
        // Looks up the label stored under the current quality as the key. Example: with the
        // offline bit set, quality 3 and label 3 holding text "/data/t", it returns "/data/t". If
        // the offline bit is clear, or that label or its text is missing or empty, it throws
        // instead of returning null, so callers check isOffline first.
        NumberLabelKey label = labels == null ? null : labels.get(quality);
        if (!isOffline() || label == null || label.label == null || label.label.isEmpty()) {
            throw new IllegalStateException("No offline copy of " + uniqueId + " in quality " + quality);
        }
        return label.label;
    }

    /** With no source and no stored copy, the track is fetched (and decoded) before it plays. */
    @Override
    public final boolean needsDownload() {
        // Null and empty source URLs are treated alike, and the offline bit overrides either of
        // them.
        return (sourceUrl == null || sourceUrl.isEmpty()) && !isOffline();
    }

    @Override
    public final boolean isDecoded() {
        // Exactly the negation of needsDownload, so an entry with a source URL or with the offline
        // bit set counts as decoded.
        return !needsDownload();
    }

    @Override
    public final boolean isLiveStream() {
        return audioContext != null && (audioContext.listenType == PlayableItem.ListenType.LIVE_STREAM
                || audioContext.listenType == PlayableItem.ListenType.EXTERNAL_LIVESTREAM);
    }

    @Override
    public final boolean isRadio() {
        return audioContext != null && (audioContext.listenType == PlayableItem.ListenType.RADIO
                || audioContext.listenType == PlayableItem.ListenType.SMARTRADIO);
    }

    /** A stream has no end to fade out from: it plays on. */
    @Override
    public final boolean isGapless() {
        return isLiveStream() || isRadio();
    }

    /**
     * Estimated from the size of quality 1 at 16 KiB per second, as TrackDataMapper does; 0
     * (unknown) when the entry has no size.
     */
    @Override
    public final long getDurationMs() {
        NumberLabelKey size = labels == null ? null : labels.get(1);
        // The label under key 1 holds a byte count. Integer division truncates at each step, for
        // example 3276800 / 16 / 1024 = 200 seconds, returned as 200000 ms, and any size under
        // 16384 bytes gives 0.
        return size == null ? 0L : (size.number / 16 / 1024) * 1000L;
    }

    /** A suspended entry (flag 0x100) holds the player paused. */
    @Override
    public final boolean isPaused() {
        return isSuspended();
    }

    /** A cancelled entry (flag 2) has stopped. */
    @Override
    public final boolean isStopped() {
        return isCancelled();
    }

    /** The type of the entry's id: the stream of each type is enciphered or not as its id type says. */
    @Override
    public final String getEncodeType() {
        return typeCode;
    }

    /** The stream's key is derived from the id the entry was made from. */
    @Override
    public final String getToken() {
        return uniqueId;
    }
}
