package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * A page of a tab that shows in its results fragment: the fragment is made when the page first
 * shows, and the page sets up its list once the fragment's view is there.
 */
public abstract class BasePage extends FragmentHost {
    private final PlayerComponent playerComponent = new PlayerComponent();

    protected abstract HostedFragment createResultsFragment();

    protected abstract void onAttachFragment(Fragment fragment);

    protected abstract void setupSearch();

    @Nullable
    protected abstract String getPageName();

    protected abstract void clearOrigin();

    public abstract boolean isFullscreen();

    public abstract boolean hasToolbar();

    @Nullable
    public abstract ToolbarCustomView getCustomView();

    @Override
    protected final HostedFragment createFragment() {
        return createResultsFragment();
    }

    /** The page's list needs its fragment's view: it is set up once the view is there, before the fragment starts. */
    @Override
    protected final void attachFragment(Fragment fragment) {
        setupSearch();
        onAttachFragment(fragment);
    }

    @Override
    protected final void setupAdapter() {
    }

    /** A page that the analytics count is counted when it is first shown. */
    @Override
    protected final void onCreateFinished() {
        if (this instanceof TrackedScreen) {
            ((TrackedScreen) this).trackScreen();
        }
    }

    @Override
    public final String getPagePath() {
        return getPageName();
    }

    public final Context getContext() {
        return this.activity;
    }

    public final PlayerComponent getPlayerComponent() {
        return this.playerComponent;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle state) {
    }

    public void onRestoreInstanceState(Bundle state) {
    }

    public void onContentLoaded(FragmentActivity host, ActionMenu.Item result) {
    }
}
