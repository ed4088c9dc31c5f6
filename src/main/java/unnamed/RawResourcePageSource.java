package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import java.util.concurrent.Callable;

import deezer.android.app.DZMidlet;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The pages of a session read from a raw resource of the app instead of the API: each page name
 * gets the page that the resource holds.
 */
public final class RawResourcePageSource extends ApiSession {
    private final int resourceId;

    public RawResourcePageSource(int resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public final Observable<DynamicPageResult> loadPage(final String name) {
        return Observable.fromCallable(new Callable<DynamicPageResult>() {
            @Override
            public DynamicPageResult call() throws IOException {
                try (InputStream in = DZMidlet.instance.getResources().openRawResource(resourceId)) {
                    return pageManager.parse(name, new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
