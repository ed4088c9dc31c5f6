/*
 * Hosts an AppStudioFragment that takes no input from the intent, and takes the action bar from
 * that fragment. The page tracker stays the empty placeholder throughout.
 */
package com.garlemex.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import deezer.android.app.R;

import unnamed.ActionBarFragment;
import unnamed.AppStudioFragment;
import unnamed.ContentFragmentActivity;
import unnamed.EmptyPageTracker;
import unnamed.FragmentHost;
import unnamed.PageTracker;

/**
 * Activity designed to handle fragment generated using AppStudio
 */
public class AppStudioActivity extends ContentFragmentActivity {

    private PageTracker  tracker         = new EmptyPageTracker();

    /**
     * The displayed fragment
     */
    private AppStudioFragment contentFragment;

    @Override
    protected final FragmentHost createContentFragment(boolean appJustStart) {
        // A fragment is always created, so this method never returns null.
        contentFragment = new AppStudioFragment();
        return contentFragment;
    }

    @Nullable
    @Override
    protected final ActionBarFragment createActionBarFragment() {
        ActionBarFragment actionBar = null;
        // Null until createContentFragment has run.
        if (contentFragment != null) {
            actionBar = contentFragment.getActionBarFragment();
        }
        return actionBar;
    }

    @Override
    public final int getPaneMode() {
        return 1;
    }

    @NonNull
    @Override
    public final PageTracker getPageTracker() {
        return tracker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // There is no creationCancelled check here, so layout and fragment are set up after every
        // super.onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_view);
        showContentFragment();
    }
}
