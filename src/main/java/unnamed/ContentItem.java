package unnamed;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Full metadata and state of one playable content item, shared across parcels, image loading and
 * labels.
 */
public interface ContentItem extends Parcelable, ImageSource, Labeled {

    String getAlbumId();
    String getArtistId();
    String getArtistName();

    default String getArtist() {
        return getArtistName();
    }
    String getAlbumTitle();
    String getContextId();
    String getContextType();
    int getTrackNumber();

    String getFullTitle();

    int getRank();
    @NonNull
    String getUniqueId();
    @NonNull
    String getContentType();

    String getSubtitle();

    String getVersion();

    String getImageUrl();

    String getTitle();

    int getDiskNumber();
    @NonNull
    String getKind();
    boolean isExplicitContent();
    boolean isAvailable();

    /** Whether the item is a track (not an episode, a playlist or another content). */
    default boolean isTrack() {
        return this instanceof Track;
    }
    boolean isHidden();
    /**
     * Each state is resolved against its own mode; the overloads of the first commit picked one by the declared type of the source.
     */
    int getOfflineState(@NonNull OfflineMode offlineMode, boolean isOffline);
    int getLyricsState(@NonNull LyricsMode lyricsMode, boolean isOffline);
    int getSmartCacheState(@NonNull SmartCacheMode smartCacheMode, boolean isOffline);

    void setNumberLabel(int key, long value);

    void setDateAdded(long dateAdded);

    void copyFrom(ContentItem from);

    /**
     * Entries are keyed by integer position in a concurrent map, see setNumberLabels and getNumberLabels.
     */
    void putNumberLabel(Integer key, NumberLabelKey numberLabelKey);

    void setSubtitle(@NonNull String subtitle);

    void setContext(String contextId, String contextType);

    void setDate(@Nullable Date date);

    void setNumberLabels(ConcurrentHashMap<Integer, NumberLabelKey> numberLabels);

    void setDisabled(boolean disabled);

    /**
     * Takes any object as the id; what counts as a match is up to the implementation.
     */
    boolean matchesTag(@NonNull Object tokenTag);

    @Override
    @Nullable
    String getImageId();

    @Override
    int getImageType();

    void setInQueue(int inQueue);

    void setVersion(@Nullable String version);

    void setOffline(boolean offline);
    @Nullable
    Date getDate();

    void setTotalTracks(int totalTracks);

    void setUniqueId(@NonNull String uniqueId);

    void setStreamingOverNetwork(boolean streamingOverNetwork);

    int getTotalTracks();
    void setQuality(int quality);

    void setArtistId(String artistId);

    void setQueued(boolean queued);

    int getCachedTracks();
    void setCachedTracks(int cachedTracks);

    void setAlbumId(String albumId);

    void setFavorite(boolean favorite);

    /**
     * Never null; it is a concurrent map so it can be read while other threads update it.
     */
    @NonNull
    ConcurrentHashMap<Integer, NumberLabelKey> getNumberLabels();

    void setAlbumTitle(String albumTitle);

    void setUnsaved(boolean unsaved);

    int getPosition();

    void setArtistName(String artistName);

    void setExplicitContent(boolean explicitContent);

    @Nullable
    String getCoverUrl();
    void setFullTitle(String fullTitle);
    int getQuality();
    void setImageUrl(String imageUrl);

    void setAlbumSource(int albumSource);

    String getSourceUrl();
    void setCoverUrl(String coverUrl);
    void setSourceUrl(String sourceUrl);
    boolean isFavorite();
    long getDateAdded();
    void setTitle(String title);
    void setExternalId(@NonNull String externalId);

    boolean isDisabled();

    void setSmartCacheMode(String smartCacheMode);

    boolean isExtraLocked();

    boolean isCancelled();

    boolean isQueued();
    boolean isLocked();
    boolean isNotPurchased();

    boolean isSuspended();

    boolean isPresent();

    boolean isShuffleEntry();

    boolean isOffline();

    boolean isDefaultEntry();


    /** The item's id: its unique id. */
    default String getId() {
        return getUniqueId();
    }

    /** Whether the item is a talk episode rather than music: one offered in the talk quality (11). */
    default boolean isTalk() {
        ConcurrentHashMap<Integer, NumberLabelKey> labels = getNumberLabels();
        return labels != null && labels.containsKey(11);
    }

    /**
     * Whether another quality than the one asked for may be played: no quality is chosen yet, so
     * the first one that the item offers may be.
     */
    default boolean allowsAnyQuality() {
        return getQuality() <= 0;
    }

    /** Whether the cover is a talk image (image kind 3) rather than an album cover: a talk's is. */
    default boolean hasAlternateCover() {
        return isTalk();
    }

    /** Whether the item can be played or kept at all: available and not disabled. */
    default boolean isValid() {
        return isAvailable() && !isDisabled();
    }

    /** Where the item is streamed from. */
    default String getUrl() {
        return getSourceUrl();
    }

    /** Whether the item's offline copy is on the device. */
    default boolean isDownloaded() {
        return isOffline() && isPresent();
    }

    /** Whether the item is streamed rather than kept offline, so that its cover comes from the network. */
    default boolean isRemote() {
        return !isOffline();
    }

    /** Whether the item is kept offline but its file is not there yet. */
    default boolean isPending() {
        return isOffline() && !isPresent();
    }

    /**
     * How the cover is given: "track_cover_md5" (by picture id) or "track_cover_url"; the context's
     * type tells it.
     */
    default String getCoverType() {
        return getContextType();
    }

    /** The type that the media cache files the item under: its content type (a track's "track"). */
    default String getKey() {
        return getContentType();
    }

    default String getSourceId() {
        return getAlbumId();
    }

    int getSourceType();

    default String getStreamKey() {
        return getVersion();
    }

    /** An item is held under its unique id alone, so it has no other. */
    default String getAlternateId() {
        return null;
    }

    default String getRawId() {
        return getUniqueId();
    }

    default String getIdType() {
        return getKind();
    }
}
