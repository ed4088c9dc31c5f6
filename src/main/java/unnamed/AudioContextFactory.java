package unnamed;

public final class AudioContextFactory {
    private AudioContextFactory() {
    }

    public static final class Builder {
        private final AudioContexts.Origin origin;
        private final String sourceId;
        public AudioContexts.Mode mode;
        private AudioContexts.ItemType itemType;
        private String itemId;

        public Builder(AudioContexts.Origin origin, String sourceId) {
            this.origin = origin;
            this.sourceId = sourceId;
        }

        public final Builder setItem(AudioContexts.ItemType itemType, String itemId) {
            this.itemType = itemType;
            this.itemId = itemId;
            return this;
        }

        public final AudioContext build() {
            return new AudioContext(this.origin, this.sourceId, this.mode, this.itemType, this.itemId);
        }
    }
}
