package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last page loaded under each name, so that a page shown again starts from it while it
 * loads anew.
 */
public final class CacheInjector {
    private final Map<String, DynamicPageResult> pages = new HashMap<>();

    /** The playlists, as the API gives them. */
    public final ContentRequestManager playlists() {
        return deezer.android.app.DZMidlet.instance.getAppComponent().getDataSource();
    }

    public final synchronized DynamicPageResult get(String name) {
        return this.pages.get(name);
    }

    public final synchronized void put(String name, DynamicPageResult page) {
        this.pages.put(name, page);
    }
}
