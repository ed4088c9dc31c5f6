package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import deezer.android.app.R;

/**
 * The prototype pages' data: each page name gets the prototype page bundled with the app (the raw
 * resource prototype_dynamic_page), whatever the policy, as it is neither cached nor on the network.
 */
public final class PrototypePageDataProvider implements PageDataProvider {
    private final RawResourcePageSource source = new RawResourcePageSource(R.raw.prototype_dynamic_page);
    private final DocumentParser parser = new DocumentParser();

    @Override
    public final Observable<DocumentListBundle> load(String pageName, boolean cached, NetworkPolicy policy) {
        return this.source.loadPage(pageName).map(new Function<DynamicPageResult, DocumentListBundle>() {
            @Override
            public DocumentListBundle apply(DynamicPageResult result) {
                return parser.parse(result.page);
            }
        });
    }
}
