package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * What a controller screen shows: it puts its page's fragment in the screen's container and is
 * told of each fragment that the screen attaches.
 */
public interface ScreenController {
    void show(FragmentActivity activity, int containerId);

    /** Called with each fragment of the screen once it is attached. */
    void onFragmentAttached(Fragment fragment);
}
