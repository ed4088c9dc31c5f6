package unnamed;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import deezer.android.app.DZMidlet;

/**
 * A page that shows in a fragment that it creates: shown in an activity's container (a tab), it
 * binds the fragment once its view exists and follows its start, resume and stop.
 */
public abstract class FragmentHost extends ActivityPresenter {
    private HostedFragment hostedFragment;

    /** Shows the page's fragment in the activity's container, creating it the first time. */
    public final void show(FragmentActivity activity, int containerId) {
        if (this.hostedFragment == null) {
            this.activity = activity;
            setupAdapter();
            this.hostedFragment = createFragment();
            this.hostedFragment.host = this;
            activity.getSupportFragmentManager().beginTransaction().add(containerId, this.hostedFragment).commitNow();
            onCreateFinished();
        } else {
            activity.getSupportFragmentManager().beginTransaction().show(this.hostedFragment).commitNow();
        }
        this.hostedFragment.setUserVisibleHint(true);
    }

    public final void hide() {
        if (this.hostedFragment != null) {
            this.hostedFragment.setUserVisibleHint(false);
            this.activity.getSupportFragmentManager().beginTransaction().hide(this.hostedFragment).commitNow();
        }
    }

    public final AppComponent getComponent() {
        return DZMidlet.from(this.activity).getAppComponent();
    }

    protected abstract HostedFragment createFragment();

    protected abstract void attachFragment(Fragment fragment);

    protected abstract void setupAdapter();

    protected abstract void onCreateFinished();

    public abstract String getPagePath();

    /** Whether the page scrolls back to its top when asked; none does unless it says so. */
    public boolean canScrollToTop() {
        return false;
    }

    /** Whether the page refreshes when asked; none does unless it says so. */
    public boolean isRefreshable() {
        return false;
    }

    /** The page's title; none unless it gives one. */
    @Nullable
    public PageTitle getTitle() {
        return null;
    }

    /** The page's path, its page path unless it gives another. */
    @Nullable
    protected String getPath() {
        return getPagePath();
    }

    /** What the page shows in the screen's action bar: its title, when it has one. */
    @Nullable
    public ActionBarFragment getActionBarFragment() {
        PageTitle title = getTitle();
        return title == null ? null : new TitleActionBarFragment(title.getText());
    }

    /** The controller of the screen's toolbar for the page: its action bar. */
    @Nullable
    public Controller getController() {
        return getActionBarFragment();
    }

    /** What the page gives the screen's toolbar: its action bar. */
    @Nullable
    public FragmentConfig getConfig() {
        return getActionBarFragment();
    }

    protected void onStart() {
    }

    protected void onResume() {
    }

    protected void onStop() {
    }
}
