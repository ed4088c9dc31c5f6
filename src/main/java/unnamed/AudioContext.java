package unnamed;

/** What a play comes from: its origin, the id it was started with and the item it plays. */
public final class AudioContext {
    public final AudioContexts.Origin origin;
    public final String sourceId;
    public final AudioContexts.Mode mode;
    public final AudioContexts.ItemType itemType;
    public final String itemId;

    AudioContext(AudioContexts.Origin origin, String sourceId, AudioContexts.Mode mode, AudioContexts.ItemType itemType, String itemId) {
        this.origin = origin;
        this.sourceId = sourceId;
        this.mode = mode;
        this.itemType = itemType;
        this.itemId = itemId;
    }
}
