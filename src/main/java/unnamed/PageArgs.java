package unnamed;

/** The page that an item of a page leads to: the item's kind and id. */
public final class PageArgs {
    public final String kind;
    public final String id;

    public PageArgs(String kind, String id) {
        this.kind = kind;
        this.id = id;
    }
}
