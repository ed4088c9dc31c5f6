package unnamed;

import org.json.JSONObject;

/**
 * A content item that sits in a queue, with a slot and a queue key.
 */
public interface QueueEntry extends JsonConvertible, ContentItem {

    @Override
    JSONObject toJson();

    int getSlot();

    String getExtra();

    PlayableItem getPlayableItem();

    void setSlot(int position);

    void setExtra(String extra);

    String getAlbumId();

    String getArtistId();

    /** The quality chosen to play the entry. */
    int getQuality();

    void setQuality(int quality);

    /** Whether the entry is a track that the user uploaded. */
    boolean isUserTrack();

    String getTrackId();

    /** Where the entry is streamed from, or its path when it is on the device. */
    String getUrl();

    /** Whether the entry is a file on the device, played from getUrl(). */
    boolean isLocal();

    /** Whether the entry is kept for offline use, played from getOfflineUrl(). */
    boolean isOffline();

    /** The path of the offline copy; throws IllegalStateException when there is none. */
    String getOfflineUrl();

    /** Whether the entry must be downloaded (and decoded) before it can play. */
    boolean needsDownload();

    /** Whether the decoded data is there already, so that no decode will be reported. */
    boolean isDecoded();

    boolean isLiveStream();

    boolean isRadio();

    /** Whether the entry plays on without a gap from the one before, with no fade. */
    boolean isGapless();

    long getDurationMs();

    boolean isPaused();

    boolean isStopped();

    /** How the entry's stream is enciphered: "0" and "1" are, "3" is unless it is a plain stream (TrackTypes.isPassthrough). */
    String getEncodeType();

    /** What the key of the entry's stream is derived from. */
    String getToken();

    /** A live stream can only be stopped: its controls offer stop in place of pause. */
    default boolean isStopOnly() {
        return isLiveStream();
    }

    /** The context that the entry is heard in: its playable item. */
    default PlayableItem getAudioContext() {
        return getPlayableItem();
    }

    /** An ad can't be skipped either. */
    default boolean isSkipBlocked() {
        return isSoundAd();
    }

    /** The key that the entry's media is known by (TrackUtils.getTrackKey). */
    default String getMediaKey() {
        return TrackUtils.getTrackKey(this);
    }

    /** Whether the entry can be played: available and not disabled. */
    default boolean isPlayable() {
        return isValid();
    }

    /** An ad plays to its end: it can't be paused. */
    default boolean isNonPausable() {
        return isSoundAd();
    }

    /** Whether the entry is an ad (its audio context's listen type). */
    default boolean isSoundAd() {
        return getPlayableItem() != null && getPlayableItem().getListenType() == PlayableItem.ListenType.AD;
    }

    /** The listen type of the entry's audio context as its number (PlayableItem.ListenType), "-1" unknown. */
    default String getListenType() {
        PlayableItem item = getPlayableItem();
        return item == null || item.getListenType() == PlayableItem.ListenType.UNKNOWN ? "-1" : String.valueOf(item.getListenType().ordinal());
    }

    /** What the stats of the entry's play name it by: its media key. */
    default String getRawValue() {
        return getMediaKey();
    }

    /** The duration in seconds. */
    default int getDuration() {
        return (int) (getDurationMs() / 1000);
    }
    /** The entry's qualities: the number label of each, whose text is the path of its offline copy. */
    default java.util.concurrent.ConcurrentHashMap<Integer, NumberLabelKey> getQualities() {
        return getNumberLabels();
    }

    /** Where the entry's media is downloaded from: the address that the player's stream fetcher gave it. */
    default String getType() {
        return getUrl();
    }

    /** Sets where the entry is streamed from. */
    default void setRemoteUrl(String url) {
        setSourceUrl(url);
    }

    /** Keeps the number of bytes of the quality that are downloaded. */
    default void updateProgress(int quality, int count) {
        setNumberLabel(quality, count);
    }
}
