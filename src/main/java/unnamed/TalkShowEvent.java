package unnamed;

/**
 * The link of a talk show's page.
 */
public final class TalkShowEvent {
    private TalkShowEvent() {
    }

    public static final class Builder {
        private final String showId;

        public Builder(String showId) {
            this.showId = showId;
        }

        public final NavigationEvent build() {
            return new NavigationEvent("deezer://www.garlemex.com/show/" + this.showId);
        }
    }
}
