package unnamed;

/** A channel of the search results: a page that its deep link opens. */
public final class ChannelItem {
    private final String id;
    private final String title;
    private final String deepLink;

    public ChannelItem(String id, String title, String deepLink) {
        this.id = id;
        this.title = title;
        this.deepLink = deepLink;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDeepLink() {
        return this.deepLink;
    }

    public final ContentType getType() {
        return ContentType.CHANNEL;
    }
}
