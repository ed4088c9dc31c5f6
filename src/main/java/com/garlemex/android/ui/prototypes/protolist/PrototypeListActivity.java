/*
 * Shows an item list page. createFragment builds an ItemListFragment and keeps it, and
 * getFragmentConfig reads its options from that same instance. onCreate sets the content layout
 * and calls displayContent, unless the base class marked creation as aborted. Navigation requests
 * are answered with an EmptyNavigationAction.
 */
package com.garlemex.android.ui.prototypes.protolist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import deezer.android.app.R;

import unnamed.NavigationAction;
import unnamed.EmptyNavigationAction;
import unnamed.FragmentConfig;
import unnamed.FragmentHost;
import unnamed.BaseContentActivity;
import unnamed.ItemListFragment;

/**
 * Prototype page using the UI components.
 */
public class PrototypeListActivity extends BaseContentActivity {
    /**
     * The same instance is returned on every getNavigationAction call.
     */
    private NavigationAction delegate = new EmptyNavigationAction();
    @Override
    @NonNull
    public final NavigationAction getNavigationAction() {
        return delegate;
    }

    /**
     * Set by createFragment and read by getFragmentConfig; it stays null until createFragment has
     * run.
     */
    private ItemListFragment listFragment;

    @Override
    public final void onContentFragmentAttached(Fragment fragment) {
        super.onContentFragmentAttached(fragment);
    }

    @Override
    public final int getContentType() {
        return 1;
    }

    @Override
    @Nullable
    protected final FragmentHost createFragment(boolean reload) {
        listFragment = new ItemListFragment();
        return listFragment;
    }

    @Override
    @Nullable
    protected final FragmentConfig getFragmentConfig() {
        // Relies on createFragment having run first; with listFragment still null this call
        // throws.
        return listFragment.getOptions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the base onCreate sets creationAborted, the layout and content steps are skipped
        // entirely.
        if (super.creationAborted) {
            return;
        }

        setContentView(R.layout.activity_content_view);
        // Called only after setContentView, so the content layout is already in place.
        displayContent();
    }

}
