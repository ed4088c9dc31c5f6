/*
 * Starts playlist creation seeded from an album, a playlist or a track, chosen from the intent
 * extras. It hands EditingActivity a PlaylistCreationHost that carries the chosen id and type, a
 * default creation callback and the session user.
 */
package com.garlemex.android.ui.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import unnamed.DeepLink;
import unnamed.DefaultCreationCallback;
import unnamed.DefaultDeepLink;
import unnamed.EditingActivity;
import unnamed.FragmentHost;
import unnamed.PlaylistCreationHost;

public class PlaylistCreationActivity extends EditingActivity {
    private DeepLink router = new DefaultDeepLink();

    @NonNull
    public final DeepLink getDeepLink() {
        return this.router;
    }

    @Nullable
    protected final FragmentHost createFragmentHost(boolean restored) {
        // The first non-empty extra decides what the playlist is created from
        String contentType = "album";
        // For example, an empty albumId and playlistId "p1" give type "playlist" and id "p1". If
        // all three extras are empty, the type ends as "track" with a null id.
        String contentId = getIntent().getStringExtra("albumId");
        if (TextUtils.isEmpty(contentId)) {
            contentType = "playlist";
            contentId = getIntent().getStringExtra("playlistId");
            if (TextUtils.isEmpty(contentId)) {
                contentType = "track";
                contentId = getIntent().getStringExtra("contentId");
                if (TextUtils.isEmpty(contentId)) {
                    // An empty string is normalised to null, so the host never receives "".
                    contentId = null;
                }
            }
        }
        // Stored in the fragmentHost field that EditingActivity provides.
        this.fragmentHost = new PlaylistCreationHost(this, contentId, contentType, new DefaultCreationCallback(), getSession().getUser());
        return this.fragmentHost;
    }
}
