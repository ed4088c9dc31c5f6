/*
 * Shows an album page. createContentFragment resolves the album from the intent's content id,
 * builds its fragment and swaps the placeholder page tracker for an album-specific one. onCreate
 * sets the shared content layout and shows the fragment unless the base class cancelled creation.
 * One toolbar action type is handled here through the player controller, and all others go to the
 * base class.
 */
package com.garlemex.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import deezer.android.app.R;

import unnamed.ActionBarFragment;
import unnamed.Album;
import unnamed.AlbumFragment;
import unnamed.AlbumPageTracker;
import unnamed.AlbumResolver;
import unnamed.BaseActivity;
import unnamed.ContentActionHandler;
import unnamed.ContentFragmentActivity;
import unnamed.ContentIntents;
import unnamed.EmptyPageTracker;
import unnamed.EventLoggerBuilder;
import unnamed.FragmentHost;
import unnamed.PageTracker;
import unnamed.PlayerController;
import unnamed.ToolbarActions;

/**
 * Activity displaying an album page through a {@link FragmentHost}.
 */
public class AlbumActivity extends ContentFragmentActivity {

    /**
     * Starts as an empty tracker so getPageTracker has a non-null value before, or without, a
     * resolved album.
     */
    private PageTracker             tracker         = new EmptyPageTracker();

    private AlbumFragment     contentFragment;

    /**
     * {@inheritDoc}
     */
    @Override
    protected final FragmentHost createContentFragment(boolean appJustStart) {
        Intent i = getIntent();
        String uriAlbum = i.getStringExtra("contentId");
        // A null or empty extra skips the resolver; either that or an id the resolver cannot map
        // ends in a null fragment.
        Album album = TextUtils.isEmpty(uriAlbum) ? null : AlbumResolver.fromContentId(uriAlbum);
        if (album == null) {
            return null;
        }
        // Replaced only once an album is found.
        tracker = new AlbumPageTracker.Builder(album.getId()).build();
        contentFragment = new AlbumFragment(this, album, ContentIntents.getOrigin(i));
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
    @SuppressLint("SwitchIntDef")
    @Override
    public final boolean onToolbarAction(BaseActivity sender, ToolbarActions.Action action) {
        switch (action.type) {
        // This action type goes to ContentActionHandler with the event logger and the player;
        // every other type falls through to the base handling.
        case 32:
            return ContentActionHandler.handle(EventLoggerBuilder.with(this), PlayerController.getInstance(), action, false);
        default:
            return super.onToolbarAction(sender, action);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    protected final ActionBarFragment createActionBarFragment() {
        // Returns null in every case.
        ActionBarFragment actionBarFragment = null;
        if (contentFragment != null) {}
        return actionBarFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class cancelled creation, no layout is set and no fragment is shown.
        if (creationCancelled) {
            return;
        }
        setContentView(R.layout.activity_content_view);
        showContentFragment();
    }
}
