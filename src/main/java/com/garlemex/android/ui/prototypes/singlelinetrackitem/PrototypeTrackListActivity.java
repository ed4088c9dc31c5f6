/*
 * Shows a track list page: createFragment returns a new TrackListFragment and keeps it in
 * trackFragment, and navigation goes to an EmptyNavigationAction.
 */
package com.garlemex.android.ui.prototypes.singlelinetrackitem;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import unnamed.NavigationAction;
import unnamed.EmptyNavigationAction;
import unnamed.FragmentHost;
import unnamed.ContentPageActivity;
import unnamed.TrackListFragment;

/**
 * Prototype page using the UI components.
 */
public class PrototypeTrackListActivity extends ContentPageActivity {
    private NavigationAction delegate = new EmptyNavigationAction();
    @Override
    @NonNull
    public final NavigationAction getNavigationAction() {
        return delegate;
    }

    private TrackListFragment trackFragment;

    @Override
    @Nullable
    protected final FragmentHost createFragment(boolean reload) {
        // Each call makes a fresh fragment, whatever the reload flag, and replaces the stored one.
        trackFragment = new TrackListFragment();
        return trackFragment;
    }
}
