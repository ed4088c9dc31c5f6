package unnamed;

/**
 * A list page: its header, then its content's list.
 */
public final class ListPagePresenter extends ContentPageHost {
    public final ListPageContent content;
    public final PageHeader header;
    private final String screenName;

    public ListPagePresenter(ListPageContent content, PageHeader header, String screenName) {
        this.content = content;
        this.header = header;
        this.screenName = screenName;
    }

    @Override
    protected final void load() {
        showHeader(this.header.title, this.header.subtitle, null);
        showView(this.content.createView());
    }

    @Override
    protected final String getPath() {
        return this.screenName;
    }
}
