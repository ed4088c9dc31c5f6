package unnamed;

import org.json.JSONObject;

/**
 * A content item that sits in a queue, with a slot and a queue key.
 */
public interface QueueEntry extends JsonConvertible, ContentItem {

    @Override
    JSONObject toJson();

    int getSlot();

    String getQueueKey();

    PlayableItem getItem();

    void setSlot(int position);

    void setQueueKey(String queueKey);

    String getAlbumId();

    String getArtistId();

    /** The quality chosen to play the entry. */
    int getQuality();

    void setQuality(int quality);

    /** Whether the entry is a track that the user uploaded. */
    boolean isUserTrack();

    String getTrackId();
}
