/*
 * Shows the talk show playlist named by the intent's content id, building its fragment with the
 * intent's origin. The page tracker is not stored; each getPageTracker call builds a new one with
 * a fixed key. onCreate sets the shared layout and shows the fragment unless creation was
 * cancelled.
 */
package com.garlemex.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import deezer.android.app.R;

import unnamed.ActionBarFragment;
import unnamed.ContentFragmentActivity;
import unnamed.ContentIntents;
import unnamed.FragmentHost;
import unnamed.PageTracker;
import unnamed.TalkShowPageTracker;
import unnamed.TalkShowPlaylist;
import unnamed.TalkShowPlaylistFragment;
import unnamed.TalkShowPlaylistResolver;

/**
 * Activity containing the playlist of the latest talk show episodes.
 */
public class LatestEpisodePlaylistActivity extends ContentFragmentActivity {

	/**
	 * Fragment containing playlist related information
	 */
	private TalkShowPlaylistFragment contentFragment;

	/** {@inheritDoc} */
	@NonNull
	@Override
	public final PageTracker getPageTracker() {
		// A fresh tracker is built on each call, always with the same key.
		return new TalkShowPageTracker.Builder("talk_playlist_latest_episodes").build();
	}

	/** {@inheritDoc} */
	@Override
	public final int getPaneMode() {
		return 1;
	}

	/** {@inheritDoc} */
	@Nullable
	@Override
	protected final FragmentHost createContentFragment(boolean b) {
		String contentUri = getIntent().getStringExtra("contentId");
		// Null or empty ids skip the resolver; either that or an id it cannot map means no
		// fragment.
		TalkShowPlaylist playlist = TextUtils.isEmpty(contentUri) ? null : TalkShowPlaylistResolver.fromContentId(contentUri);
		if (playlist == null) {
			return null;
		}
		contentFragment = new TalkShowPlaylistFragment(this, playlist, ContentIntents.getOrigin(getIntent()));
		return contentFragment;
	}

	/** {@inheritDoc} */
	@Nullable
	@Override
	protected final ActionBarFragment createActionBarFragment() {
		// Always null here, so no action bar fragment is provided.
		ActionBarFragment actionBarFragment = null;
		if (contentFragment != null) {
		}
		return actionBarFragment;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (creationCancelled) {
			return;
		}
		setContentView(R.layout.activity_content_view);
		showContentFragment();
	}
}
