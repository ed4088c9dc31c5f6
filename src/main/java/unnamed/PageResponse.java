package unnamed;

import android.support.annotation.NonNull;

/** The answer to a request of an app page: the name of the page answered. */
public final class PageResponse {
    @NonNull
    public final String pageName;

    public PageResponse(@NonNull String pageName) {
        this.pageName = pageName;
    }
}
