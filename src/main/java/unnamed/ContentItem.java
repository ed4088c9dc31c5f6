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

    String getTitle();
    String getArtistName();
    String getAlbumTitle();
    String getImageUrl();
    String getStreamUrl();
    String getPreviewUrl();
    int getTrackNumber();

    String getGenre();

    int getYear();
    @NonNull
    String getDisplayTitle();
    @NonNull
    String getDisplaySubtitle();

    String getLabelName();

    String getCopyright();

    String getComposer();

    String getLyricist();

    int getBitrate();
    @NonNull
    String getCodec();
    boolean isExplicit();
    boolean isStreamable();
    boolean isSubscriberOnly();
    /**
     * The three resolve overloads are picked at compile time by the declared type of the source.
     */
    int resolve(@NonNull StatusSource source, boolean force);
    int resolve(@NonNull RightsSource source, boolean force);
    int resolve(@NonNull CacheSource source, boolean force);

    void setProgress(int pos, long len);

    void setDuration(long ms);

    void copyFrom(ContentItem from);

    /**
     * Entries are keyed by integer position in a concurrent map, see setEntries and getEntries.
     */
    void putEntry(Integer position, NumberLabelKey items);

    void setUrl(@NonNull String url);

    void setTag(String name, String value);

    void setReleaseDate(@Nullable Date releaseDate);

    void setEntries(ConcurrentHashMap<Integer, NumberLabelKey> entries);

    void setFlagged(boolean flagged);

    /**
     * Takes any object as the id; what counts as a match is up to the implementation.
     */
    boolean matches(@NonNull Object id);

    @Override
    @Nullable
    String getImageId();

    @Override
    int getImageType();

    void setVolume(int volume);

    void setLocale(@Nullable String locale);

    void setLocked(boolean locked);
    @Nullable
    Date getReleaseDate();

    void setLevel(int level);

    void setOwner(@NonNull String owner);

    void setHidden(boolean hidden);

    int getRating();
    void setRating(int rating);

    void setPublisher(String publisher);

    void setPinned(boolean pinned);

    int getSortRank();
    void setSortRank(int rank);

    void setComment(String comment);

    void setMuted(boolean muted);

    /**
     * Never null; it is a concurrent map so it can be read while other threads update it.
     */
    @NonNull
    ConcurrentHashMap<Integer, NumberLabelKey> getEntries();

    void setGenreLabel(String label);

    void setDownloaded(boolean downloaded);

    int getVersion();

    void setFormat(String format);

    void setFavorite(boolean favorite);

    @Nullable
    String getCountry();
    void setCountry(String country);
    int getSegment();
    void setTitleShort(String shortTitle);

    void setSourceType(int sourceType);

    String getLanguage();
    void setLanguage(String language);
    void setRegion(String region);
    boolean isAvailable();
    long getTimestamp();
    void setBadge(String badge);
    void setSlug(@NonNull String slug);

    boolean isLoaded();

    void setNotes(String notes);

    boolean isVisible();

    boolean isSaved();

    boolean isShared();
    boolean isCached();
    boolean isRated();

    boolean isPromoted();

    boolean isRestricted();

    boolean isMirrored();

    boolean isArchived();

    boolean isBlocked();

    boolean isFavorite();

    /** The item's id. */
    String getId();

    /** Whether the item is a talk episode rather than music. */
    boolean isTalk();

    /** Whether another quality than the one asked for may be played. */
    boolean allowsAnyQuality();

    /** Whether the cover is a talk image (image kind 3) rather than an album cover. */
    boolean hasAlternateCover();

    /** Whether the item can be played or kept at all. */
    boolean isValid();

    /** How the cover is given: "track_cover_md5" (by picture id) or "track_cover_url". */
    String getCoverType();

    /** The key that the media cache files the item under. */
    String getKey();

    String getSourceId();

    int getSourceType();

    String getStreamKey();

    String getAlternateId();

    String getRawId();

    String getIdType();
}
