package unnamed;

import io.reactivex.Observable;

/**
 * The session's access to the API's pages: each page is loaded for the logged-in user.
 */
public final class ApiSession {
    private final DynamicPageManager pageManager = new DynamicPageManager();

    public final Observable<DynamicPageResult> loadPage(String name) {
        return this.pageManager.load(name);
    }
}
