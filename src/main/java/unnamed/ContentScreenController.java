package unnamed;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * A screen controller that loads its content, then shows it in the content fragment that it
 * creates, and hands the content to the fragment.
 */
public abstract class ContentScreenController implements ScreenController {
    protected FragmentActivity activity;

    protected abstract BaseContentFragment createContentFragment();

    /** Hands the content to the fragment. */
    protected abstract void bindContentFragment(Fragment contentFragment);

    public abstract Fragment getContentFragment();

    protected abstract void loadContent();

    /** What the screen's views are counted under; null for none. */
    @Nullable
    public TrackingInfo getTrackingInfo() {
        return null;
    }

    @Override
    public final void show(FragmentActivity activity, int containerId) {
        this.activity = activity;
        loadContent();
        BaseContentFragment fragment = createContentFragment();
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitNow();
        bindContentFragment(fragment);
    }
}
