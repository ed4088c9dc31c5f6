/*
 * Hosts a DownloadInAppFragment built from five intent extras that describe an app: id, name, path
 * and two install flags. The fragment always exists after createContentFragment and supplies the
 * action bar, while the page tracker stays empty.
 */
package com.garlemex.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import deezer.android.app.R;

import unnamed.ActionBarFragment;
import unnamed.ContentFragmentActivity;
import unnamed.DownloadInAppFragment;
import unnamed.EmptyPageTracker;
import unnamed.FragmentHost;
import unnamed.PageTracker;

/**
 * Activity containing a DownloadInAppFragment
 */
public class InAppActivity extends ContentFragmentActivity {

    private PageTracker  tracker             = new EmptyPageTracker();

    /**
     * The displayed fragment
     */
    private DownloadInAppFragment contentFragment;

    @Override
    protected final FragmentHost createContentFragment(boolean appJustStart) {
        Intent intent = getIntent();
        // Missing string extras come back null and are passed to the fragment as null.
        String appId = intent.getStringExtra("appId");
        String appName = intent.getStringExtra("intent_app_name");
        String appUri = intent.getStringExtra("path");
        // Both flags default to false when absent.
        boolean performCheck = intent.getBooleanExtra("install_was_check", false);
        boolean isInstalled = intent.getBooleanExtra("intent_app_is_installed", false);
        contentFragment = new DownloadInAppFragment(appId, appName, appUri, performCheck, isInstalled);
        return contentFragment;
    }

    @Nullable
    @Override
    protected final ActionBarFragment createActionBarFragment() {
        ActionBarFragment actionBar = null;
        // Guards calls made before createContentFragment.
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
        super.onCreate(savedInstanceState);
        // Returns before any layout when creation was cancelled.
        if (creationCancelled) {
            return;
        }
        setContentView(R.layout.activity_content_view);
        showContentFragment();
    }
}
