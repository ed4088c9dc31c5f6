package unnamed;

/**
 * Where a page loader's requests go: the content client, in the request config's session, its
 * answers read by the parser, links opened by the opener; the callback is the screen that asked.
 */
public final class DataRequestSource {
    public final ContentClient client;
    public final Callback callback;
    public final RequestConfig config;
    public final DocumentParser parser;
    public final ExternalLinkOpener linkOpener;

    public DataRequestSource(ContentClient client, Callback callback, RequestConfig config, DocumentParser parser, ExternalLinkOpener linkOpener) {
        this.client = client;
        this.callback = callback;
        this.config = config;
        this.parser = parser;
        this.linkOpener = linkOpener;
    }

    /** The screen that a source's requests are made for. */
    public interface Callback {
    }
}
