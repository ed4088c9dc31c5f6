package unnamed;

import android.support.v4.app.Fragment;

/**
 * A screen that the fragments of its page hand themselves to once they are ready.
 */
public interface PageInfoHost {
    void attachPageInfo(Fragment fragment);
}
