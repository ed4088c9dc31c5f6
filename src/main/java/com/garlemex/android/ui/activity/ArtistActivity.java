/*
 * Shows an artist page. createContentFragment takes the artist from the intent, builds the
 * fragment with the intent's origin and replaces the empty page tracker with one keyed on the
 * artist id. onCreate sets the shared content layout and shows the fragment unless creation was
 * cancelled.
 */
package com.garlemex.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import deezer.android.app.R;

import unnamed.ActionBarFragment;
import unnamed.Artist;
import unnamed.ArtistFragment;
import unnamed.ArtistIntents;
import unnamed.ArtistPageTracker;
import unnamed.ContentFragmentActivity;
import unnamed.ContentIntents;
import unnamed.EmptyPageTracker;
import unnamed.FragmentHost;
import unnamed.PageTracker;

/**
 * Activity displaying an artist page.
 */
public class ArtistActivity extends ContentFragmentActivity {

    private PageTracker tracker         = new EmptyPageTracker();

    private ArtistFragment contentFragment;

    /**
     * {@inheritDoc}
     */
    @Override
    protected final FragmentHost createContentFragment(boolean appJustStart) {
        Intent intent = getIntent();
        Artist artist = ArtistIntents.getArtist(intent);
        // With no artist in the intent, no fragment is made and the tracker stays empty.
        if (artist == null) {
            return null;
        }
        tracker = new ArtistPageTracker.Builder(artist.getId()).build();
        contentFragment = new ArtistFragment(this, artist, ContentIntents.getOrigin(intent));
        return contentFragment;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public final PageTracker getPageTracker() {
        return tracker;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getPaneMode() {
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    protected final ActionBarFragment createActionBarFragment() {
        // Null in every case, so no action bar fragment is supplied.
        ActionBarFragment actionBarFragment = null;
        if (contentFragment != null) {
        }
        return actionBarFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops before layout and fragment when the base class cancelled creation.
        if (creationCancelled) {
            return;
        }
        setContentView(R.layout.activity_content_view);
        showContentFragment();
    }
}
