/*
 * Shows the description page of the talk show named by the "contentId" intent extra.
 * createContentFragment returns null when the id is empty or the lookup finds nothing; otherwise
 * it wraps the show in a description fragment. createController then takes its controller from
 * that fragment. onCreate stops early when the base class has aborted creation, before any layout
 * is set.
 */
package com.garlemex.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import deezer.android.app.R;

import unnamed.ContentActivity;
import unnamed.ContentIntents;
import unnamed.Controller;
import unnamed.EmptyNavigationEvent;
import unnamed.FragmentHost;
import unnamed.NavigationEvent;
import unnamed.TalkDescriptionFragment;
import unnamed.TalkShow;
import unnamed.TalkShowLookup;

/**
 * A page for a talk show.
 */
public class TalkDescriptionActivity extends ContentActivity {
	@NonNull
	private NavigationEvent delegate = new EmptyNavigationEvent();
	@NonNull
	public final NavigationEvent getDelegate() {
		return this.delegate;
	}
	private static final String TAG = TalkDescriptionActivity.class.getSimpleName();
	/**
	 * Set only when a show was found; createController returns null while it is unset.
	 */
	private FragmentHost contentFragment;
	//~ Methods ----------------------------------------------------------------------------------

	@Override
	public final int getContentType() {
		return 1;
	}

	@Override
	@Nullable protected final FragmentHost createContentFragment(boolean isOffline) {
		final Intent intent = this.getIntent();
		final String contentId = intent.getStringExtra("contentId");
		final TalkShow data;
		// An empty or missing id skips the lookup and goes straight to the null result.
		if (TextUtils.isEmpty(contentId)) {
			data = null;
		} else {
			data = TalkShowLookup.find(contentId);
		}

		if (data == null) {
			return null;
		}

		ContentIntents.readSource(intent);

		this.contentFragment = new TalkDescriptionFragment(data);
		return this.contentFragment;
	}

	@Override @Nullable protected final Controller createController() {
		if (this.contentFragment != null) {
			return this.contentFragment.getController();
		}
		return null;
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The base onCreate can abort creation; in that case the layout and content are never set
		// up.
		if (this.creationAborted) {
			return;
		}

		this.setContentView(R.layout.activity_content_view);
		this.initContent();
	}
}
