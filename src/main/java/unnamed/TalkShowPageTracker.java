package unnamed;

/**
 * The tracker of a talk page, by its name.
 */
public final class TalkShowPageTracker {
    private TalkShowPageTracker() {
    }

    public static final class Builder {
        private final String pageName;

        public Builder(String pageName) {
            this.pageName = pageName;
        }

        public final PageTracker build() {
            return new PageTracker("/talk/" + this.pageName);
        }
    }
}
