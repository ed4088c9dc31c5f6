/*
 * Shows a talk show page for the show named by the "contentId" intent extra. createContentFragment
 * looks up the show, sets the navigation delegate from the show's id, and builds the fragment with
 * the source read from the intent. createController then asks that fragment for its controller.
 * When the id is empty or unknown, no fragment is built, the delegate stays empty and no
 * controller is returned.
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
import unnamed.TalkShow;
import unnamed.TalkShowEvent;
import unnamed.TalkShowFragment;
import unnamed.TalkShowLookup;

/**
 * A page for a talk show.
 */
public class TalkShowActivity extends ContentActivity {

	@NonNull
	private NavigationEvent delegate = new EmptyNavigationEvent();

	@NonNull
	public final NavigationEvent getDelegate() {
		return this.delegate;
	}

	//~ Fields -----------------------------------------------------------------------------------

	/**
	 * The content fragment of this activity.
	 */
	private FragmentHost contentFragment;

	//~ Methods ----------------------------------------------------------------------------------

	@Override
	public final int getContentType() {
		return 1;
	}

	@Override
	@Nullable
	protected final FragmentHost createContentFragment(boolean isOffline) {
		final Intent intent = this.getIntent();

		final String contentId = intent.getStringExtra("contentId");
		final TalkShow data;
		// An empty or missing id skips the lookup, so the page ends up with no fragment.
		if (TextUtils.isEmpty(contentId)) {
			data = null;
		} else {
			data = TalkShowLookup.find(contentId);
		}

		if (data == null) {
			return null;
		}

		// The delegate is replaced only after a successful lookup, so getDelegate then reports
		// this show's id.
		this.delegate = new TalkShowEvent.Builder(data.id).build();

		this.contentFragment = new TalkShowFragment(this,data,
				ContentIntents.readSource(intent));
		return this.contentFragment;
	}

	@Override
	@Nullable
	protected final Controller createController() {
		if (this.contentFragment != null) {
			return this.contentFragment.getController();
		}
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Creation aborted by the base class leaves the activity without a layout or content.
		if (this.creationAborted) {
			return;
		}

		this.setContentView(R.layout.activity_content_view);
		this.initContent();
	}
}
