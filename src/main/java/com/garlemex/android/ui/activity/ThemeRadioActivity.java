/*
 * Displays a theme radio found through the "contentId" intent extra. createContentFragment looks
 * up the radio and builds its fragment with the source read from the intent. It returns null when
 * the id is empty or the lookup finds nothing. onCreate skips layout setup when the base class has
 * aborted creation.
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
import unnamed.ThemeRadio;
import unnamed.ThemeRadioFragment;
import unnamed.ThemeRadioLookup;

/**
 * An activity that displays a theme radio.
 */
public class ThemeRadioActivity extends ContentActivity {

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
	private ThemeRadioFragment themeFragment;

	//~ Methods ----------------------------------------------------------------------------------

	@Override
    public final int getContentType() {
        return 1;
    }

    @Override
	protected final FragmentHost createContentFragment(boolean isOffline) {
		final Intent intent = this.getIntent();
		final String contentId = intent.getStringExtra("contentId");
		final ThemeRadio data;
		// An empty or missing id skips the lookup and leads to the null result below.
		if (TextUtils.isEmpty(contentId)) {
			data = null;
		} else {
			data = ThemeRadioLookup.find(contentId);
		}
		// With no radio found, no fragment is stored and null is returned to the base class.
		if (data == null) {
			return null;
		} else {
			this.themeFragment = new ThemeRadioFragment(data,  ContentIntents.readSource(intent));
		}
		return this.themeFragment;
	}

	@Override
	@Nullable
	protected final Controller createController() {
		if (this.themeFragment != null) {
		}
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The base onCreate can abort creation; the layout and content are then never set up.
		if (this.creationAborted) {
			return;
		}
		this.setContentView(R.layout.activity_content_view);
		this.initContent();
	}
}
