/*
 * Shows an artist's biography. The artist is resolved from the intent's content id and the
 * biography fragment is built from it; the action bar comes from that fragment. The page tracker
 * is never replaced and stays the empty one.
 */
package com.garlemex.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import deezer.android.app.R;

import unnamed.ActionBarFragment;
import unnamed.Artist;
import unnamed.ArtistBiographyFragment;
import unnamed.ArtistResolver;
import unnamed.ContentFragmentActivity;
import unnamed.EmptyPageTracker;
import unnamed.FragmentHost;
import unnamed.PageTracker;

/**
 * Activity displaying the artist's biography.
 */
public class ArtistBiographyActivity extends ContentFragmentActivity {

    private PageTracker tracker = new EmptyPageTracker();
    /**
     * Held as a FragmentHost, which is enough to ask it for its action bar fragment.
     */
    private FragmentHost contentFragment;

    @Nullable
    @Override
    protected final FragmentHost createContentFragment(boolean b) {
        final String artistId = getIntent().getStringExtra("contentId");
        // Null or empty ids skip the resolver, and an id the resolver cannot map also yields null,
        // so no fragment is created.
        Artist artist = TextUtils.isEmpty(artistId) ? null : ArtistResolver.fromContentId(artistId);
        if (artist == null) {
            return null;
        }
        contentFragment = new ArtistBiographyFragment(artist);
        return contentFragment;
    }

    @Override
    public final int getPaneMode() {
        return 1;
    }

    @Nullable
    @Override
    protected final ActionBarFragment createActionBarFragment() {
        final ActionBarFragment actionBarFragment;

        // Null until createContentFragment succeeds.
        if (contentFragment != null) {
            actionBarFragment = contentFragment.getActionBarFragment();
        } else {
            actionBarFragment = null;
        }

        return actionBarFragment;
    }

    @NonNull
    @Override
    public final PageTracker getPageTracker() {
        return tracker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On cancellation nothing is laid out.
        if (creationCancelled) {
            return;
        }
        setContentView(R.layout.activity_content_view);
        showContentFragment();
    }

}
