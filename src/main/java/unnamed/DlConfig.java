package unnamed;

import android.content.Context;

/**
 * What the search's requests say of their origin.
 */
public final class DlConfig {
    public final RequestOrigin cacheStore;

    public DlConfig(Context context) {
        this.cacheStore = new RequestOrigin(context);
    }
}
