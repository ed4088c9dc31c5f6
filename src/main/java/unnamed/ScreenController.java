package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * What a controller screen shows: it puts its page's fragment in the screen's container.
 */
public interface ScreenController {
    void show(FragmentActivity activity, int containerId);
}
