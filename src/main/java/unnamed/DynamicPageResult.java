package unnamed;

/**
 * A parsed dynamic page, with what its response told besides.
 */
public class DynamicPageResult {
    public final DynamicPage page;
    public final String metadata;

    public DynamicPageResult(DynamicPage page, String metadata) {
        this.page = page;
        this.metadata = metadata;
    }
}
