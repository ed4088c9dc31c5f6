/*
 * Opens a page for the video link passed in the intent extra page_video_link. createFragment
 * builds the fragment host from that link, and getFragmentConfig then returns that host's config.
 * onCreate sets the layout, displays the content and tells the player controller that a video page
 * opened, skipping all three if the base class aborted creation.
 */
package com.garlemex.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import deezer.android.app.R;

import unnamed.PlayerController;
import unnamed.NavigationAction;
import unnamed.EmptyNavigationAction;
import unnamed.FragmentConfig;
import unnamed.FragmentHost;
import unnamed.BaseContentActivity;
import unnamed.VideoLinkFragmentHost;

public class VideoLinkActivity extends BaseContentActivity {

	@NonNull
	private NavigationAction navigationAction = new EmptyNavigationAction();

	private FragmentHost pageFragment;

	@Override
	@NonNull
	public final NavigationAction getNavigationAction() {
		return this.navigationAction;
	}
	
	@Override
	public final int getContentType() {
		return 0;
	}

	@Override
	@Nullable
	protected final FragmentHost createFragment(boolean isIntentValid) {
		String vlink = getIntent().getStringExtra("page_video_link");
		// An empty string is folded into null, so a missing link and a blank one both yield no
		// fragment host.
		if (TextUtils.isEmpty(vlink)) {
			vlink = null;
		}
		if(vlink == null){
			return null;
		}else {
			this.pageFragment	= new VideoLinkFragmentHost(vlink);
			return this.pageFragment;
		}
	}

	@Override
	@Nullable
	protected final FragmentConfig getFragmentConfig() {
		if (this.pageFragment != null) {
			return this.pageFragment.getConfig();
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (creationAborted) {
			return;
		} else {
			setContentView(R.layout.activity_content_view);
		}
		displayContent();
		PlayerController.getInstance().onVideoPageOpened();
	}
}
