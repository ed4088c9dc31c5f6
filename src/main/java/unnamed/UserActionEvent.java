package unnamed;

/** An action of the user on the search page, as the analytics count it. */
public final class UserActionEvent {
    final String[] values;

    UserActionEvent(String[] values) {
        this.values = values;
    }

    public static final class Builder {
        public String query;
        public String eventName;
        public String screenName;
        public String sourceType;
        public String sourceId;
        public String resultType;
        public boolean offline;
        public boolean bestResult;
        private String itemId;
        private String itemType;
        private int index;

        public final Builder item(String id, String type, int index) {
            this.itemId = id;
            this.itemType = type;
            this.index = index;
            return this;
        }

        public final UserActionEvent build() {
            return new UserActionEvent(new String[] {"query", this.query, "action", this.eventName, "source", this.sourceId,
                    "source_type", this.sourceType, "query_id", this.screenName, "result_type", this.resultType,
                    "offline", String.valueOf(this.offline), "best_result", String.valueOf(this.bestResult),
                    "item_id", this.itemId, "item_type", this.itemType, "position", String.valueOf(this.index)});
        }
    }
}
