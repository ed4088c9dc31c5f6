package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads dynamic pages from the API, each section keeping only the item types it shows.
 */
public class DynamicPageManager {
    private final FilteredPageParser parser = new FilteredPageParser(ContentApi.MAPPERS, new ItemTypeFilter());

    /** The page of that name; a body that is no page fails with IllegalArgumentException. */
    public final Observable<DynamicPageResult> load(final String pageName) {
        return Observable.fromCallable(new Callable<DynamicPageResult>() {
            @Override
            public DynamicPageResult call() {
                return (DynamicPageResult) parser.transform(new DynamicPageResponse(ContentApi.get("page/" + pageName + "?user_id=" + LicenceManager.getUserId()), pageName));
            }
        }).subscribeOn(Schedulers.io());
    }
}
