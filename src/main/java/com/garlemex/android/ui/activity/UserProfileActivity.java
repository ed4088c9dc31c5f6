/*
 * Shows a user's profile page in the shared content layout. createFragment reads the profile
 * context and the user from the launching intent and builds the profile fragment host from them.
 * onCreate sets the layout and calls displayContent, unless the base class has flagged creation as
 * aborted. The toolbar is switched off, and the navigation action is an empty one.
 */
package com.garlemex.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import deezer.android.app.R;

import unnamed.UserIntents;
import unnamed.User;
import unnamed.NavigationAction;
import unnamed.EmptyNavigationAction;
import unnamed.FragmentConfig;
import unnamed.FragmentHost;
import unnamed.BaseContentActivity;
import unnamed.ProfileFragmentHost;
import unnamed.ProfileActivityContext;
import unnamed.UserProfileFragmentHost;

public class UserProfileActivity extends BaseContentActivity {

	private ProfileFragmentHost profileFragment;

	@NonNull
	private NavigationAction navigationAction = new EmptyNavigationAction();
	
	@Override
	@NonNull
	public final NavigationAction getNavigationAction() {
		return this.navigationAction;
	}

	@Override
	public final int getContentType() {
		return 1;
	}

	@Override
	protected final FragmentHost createFragment(boolean isIntentValid) {
		final Intent intent = getIntent();
		final ProfileActivityContext profileActivityContext = ProfileFragmentHost.getProfileContext(intent);
		// A null user means there is nothing to show, so no fragment host is built and
		// profileFragment stays null.
		final User user = UserIntents.getUser(intent);
		if (user == null) {
			return null;
		}
		this.profileFragment = new UserProfileFragmentHost(user, profileActivityContext, getPageContext());
		return this.profileFragment;
	}

	@Override
    @Nullable
	protected final FragmentConfig getFragmentConfig() {
		if (this.profileFragment != null) {
            return null;
		}
		return null;
	}

	@Override
	protected final boolean isToolbarEnabled() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(creationAborted) {
			return;
		} else {
			setContentView(R.layout.activity_content_view);
		}
		
		displayContent();
	}
}
