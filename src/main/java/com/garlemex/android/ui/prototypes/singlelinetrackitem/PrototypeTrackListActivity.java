package com.garlemex.android.ui.prototypes.singlelinetrackitem;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import unnamed.PageDelegate;
import unnamed.DefaultPageDelegate;
import unnamed.FragmentHost;
import unnamed.ContentPageActivity;
import unnamed.TrackListFragment;

/**
 * Prototype page using the UI components.
 */
public class PrototypeTrackListActivity extends ContentPageActivity {
    private PageDelegate delegate = new DefaultPageDelegate();
    @Override
    @NonNull
    public final PageDelegate getDelegate() {
        return delegate;
    }

    private TrackListFragment trackFragment;

    @Override
    @Nullable
    protected final FragmentHost createFragment(boolean reload) {
        // A new fragment is built on every call; the reload flag is not used.
        trackFragment = new TrackListFragment();
        return trackFragment;
    }
}
