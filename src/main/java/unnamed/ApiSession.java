package unnamed;

import io.reactivex.Observable;

/**
 * The session's access to the API's pages: each page is loaded for the logged-in user.
 */
public class ApiSession {
    final DynamicPageManager pageManager = new DynamicPageManager();

    public Observable<DynamicPageResult> loadPage(String name) {
        return this.pageManager.load(name);
    }
}
