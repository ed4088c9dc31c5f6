package unnamed;

/** An action of the user on the search page, as the analytics count it. */
public final class SearchEvent {
    final String[] values;

    SearchEvent(String[] values) {
        this.values = values;
    }

    public static final class Builder {
        public String query;
        public String action;
        public String source;
        public String queryId;
        private String resultId;
        private String resultType;
        private int position;

        public final Builder setResult(String id, String type, int position) {
            this.resultId = id;
            this.resultType = type;
            this.position = position;
            return this;
        }

        public final SearchEvent build() {
            return new SearchEvent(new String[] {"query", this.query, "action", this.action, "source", this.source,
                    "query_id", this.queryId, "result_id", this.resultId, "result_type", this.resultType, "position", String.valueOf(this.position)});
        }
    }
}
