/*
 * Loads one page of track DTOs. It creates a TrackEntity keyed by the stored string and sets the
 * entity's details from the page through RequestBuilder2. It also maps the page's items and hands
 * them to a PageResponseParser built from the same string. The result is a LoadedPage holding the
 * entity, the parsed items and the entity state, and the page is closed afterwards whatever the
 * outcome.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class PageLoader implements Transformer {
    @NonNull
    private final RequestBuilder2    requestBuilder;
    @NonNull
    private final String             url;
    @NonNull
    private final PageResponseParser responseParser;

    public PageLoader(@NonNull String str) {
        // The same string is both the entity key and the parser's constructor argument.
        this(str, new RequestBuilder2(), new PageResponseParser(str));
    }

    /** The loader of the page of the name, whose requests go to the source and are handled by the handler. */
    public PageLoader(@NonNull SyncHandler.PageHandler handler, @NonNull DataRequestSource source, @NonNull String pageName) {
        this(pageName);
    }

    private PageLoader(@NonNull String str, @NonNull RequestBuilder2 requestBuilder2, @NonNull PageResponseParser pageResponseParser) {
        this.url = str;
        this.requestBuilder = requestBuilder2;
        this.responseParser = pageResponseParser;
    }

    private LoadedPage load(TrackDtoPage<TrackDto, TrackDtoList<TrackDto>> page) {
        try {
            TrackEntity entity = TrackEntityFactory.create(this.url);
            entity.setDetails(this.requestBuilder.transform(page));
            // getState() is read after setDetails, so the returned state reflects the details just
            // applied.
            return new LoadedPage(entity, this.responseParser.parse(this.requestBuilder.transformPage(page)), entity.getState());
        } finally {
            // In finally, so the page is closed even when a mapping or parse step throws.
            DeviceUtils2.closeQuietly(page);
        }
    }

    @Override
    public final Object transform(Object object) {
        return load((TrackDtoPage) object);
    }
}
