package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * A screen controller that loads its content, then shows it in the content fragment that it
 * creates, and hands the content to the fragment once the fragment's view is built.
 */
public abstract class ContentScreenController implements ScreenController {
    protected FragmentActivity activity;

    protected abstract BaseContentFragment createContentFragment();

    /** Hands the content to the fragment, whose view is built. */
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
        final BaseContentFragment fragment = createContentFragment();
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment created, View view, Bundle savedInstanceState) {
                if (created == fragment) {
                    manager.unregisterFragmentLifecycleCallbacks(this);
                    bindContentFragment(fragment);
                }
            }
        }, false);
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitNow();
    }
}
