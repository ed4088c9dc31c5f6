package com.garlemex.android.ui.prototypes.userprofile;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import unnamed.PageDelegate;
import unnamed.DefaultPageDelegate;
import unnamed.OptionsProvider;
import unnamed.LicenceManager;
import unnamed.FragmentHost;
import unnamed.ProfileFragment;
import unnamed.ProfileRequest;
import unnamed.UserProfileFragment;
import unnamed.ContentPageActivity;

/**
 * Prototype of the user profile page.
 */
public class PrototypeUserProfileActivity extends ContentPageActivity {
    private PageDelegate delegate = new DefaultPageDelegate();
    @Override
    @NonNull
    public final PageDelegate getDelegate() {
        return delegate;
    }

    private ProfileFragment fragment;

    @Nullable
    @Override
    protected final FragmentHost createFragment(boolean n) {
        // A profile request with null values and -1; the reload flag is ignored.
        fragment = new UserProfileFragment(LicenceManager.current(), new ProfileRequest(null, null, -1), getPageContext());
        return fragment;
    }

    @Nullable
    @Override
    protected final OptionsProvider getOptionsProvider() {
        // Both branches give null, so this page never provides options.
        return (fragment != null) ? null : null;
    }
}
