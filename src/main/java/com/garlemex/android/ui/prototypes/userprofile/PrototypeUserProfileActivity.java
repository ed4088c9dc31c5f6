/*
 * Shows a user profile page. createFragment builds a UserProfileFragmentHost from the current
 * licence, a ProfileActivityContext with no origin, and the page context, and stores it in
 * fragment. getFragmentConfig returns null whether or not that fragment exists.
 */
package com.garlemex.android.ui.prototypes.userprofile;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import unnamed.NavigationAction;
import unnamed.EmptyNavigationAction;
import unnamed.FragmentConfig;
import unnamed.LicenceManager;
import unnamed.FragmentHost;
import unnamed.ProfileFragmentHost;
import unnamed.ProfileActivityContext;
import unnamed.UserProfileFragmentHost;
import unnamed.ContentPageActivity;

/**
 * Prototype of the user profile page.
 */
public class PrototypeUserProfileActivity extends ContentPageActivity {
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
     * Overwritten on each createFragment call; it is null before the first call.
     */
    private ProfileFragmentHost fragment;

    @Nullable
    @Override
    protected final FragmentHost createFragment(boolean n) {
        // A profile context with no origin; the reload flag is ignored.
        fragment = new UserProfileFragmentHost(LicenceManager.current(), new ProfileActivityContext(null), getPageContext());
        return fragment;
    }

    @Nullable
    @Override
    protected final FragmentConfig getFragmentConfig() {
        return (fragment != null) ? null : null;
    }
}
