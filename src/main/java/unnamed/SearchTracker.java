package unnamed;

/** Counts what the user does with the search page's results. */
public final class SearchTracker {
    private final Tracker tracker;
    public final AnalyticsSender sender;
    private final String source;
    /** The layout of the row last pressed long or whose menu opened. */
    public boolean tabletMode;
    public String queryId;
    public boolean autocomplete;

    public SearchTracker(Tracker tracker, AnalyticsSender sender, String source) {
        this.tracker = tracker;
        this.sender = sender;
        this.source = source;
    }

    public final SearchEvent.Builder newEvent() {
        SearchEvent.Builder event = new SearchEvent.Builder();
        event.queryId = this.queryId;
        event.source = this.source;
        return event;
    }

    private static String idOf(Object item) {
        if (item instanceof Track) {
            return ((Track) item).getId();
        } else if (item instanceof Album) {
            return ((Album) item).getId();
        } else if (item instanceof Artist) {
            return ((Artist) item).getId();
        } else if (item instanceof TalkShowPlaylist) {
            return ((TalkShowPlaylist) item).getId();
        } else if (item instanceof TalkShow) {
            return ((TalkShow) item).getId();
        } else if (item instanceof ThemeRadio) {
            return ((ThemeRadio) item).id;
        } else if (item instanceof User) {
            return ((User) item).getId();
        } else if (item instanceof Livestream) {
            return ((Livestream) item).getId();
        }
        return String.valueOf(item);
    }

    private void send(String action, String type, String id, int position, boolean tablet) {
        SearchEvent.Builder event = newEvent();
        event.action = action;
        this.sender.send(event.setResult(id, type, position).build());
    }

    public final void trackClick(Object item, int position, boolean tablet) {
        send("click_item", item.getClass().getSimpleName().toLowerCase(), idOf(item), position, tablet);
    }

    public final void trackClick(String type, String id, int position, boolean tablet) {
        send("click_item", type, id, position, tablet);
    }

    public final void trackFavorite(Object item, int position, boolean tablet) {
        send("add_favorite", item.getClass().getSimpleName().toLowerCase(), idOf(item), position, tablet);
    }

    public final void trackAction(String action, String type) {
        this.tracker.log(action, new String[] {"type", type, "source", this.source});
    }

    public final void trackContentLoaded(int position, LoadedContent content) {
        send("content_loaded", "section", String.valueOf(content.section), position, this.tabletMode);
    }
}
