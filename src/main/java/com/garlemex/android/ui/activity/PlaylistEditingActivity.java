/*
 * Opens the playlist editor for the playlist whose id is in the "contentId" extra. It looks the
 * playlist up in PlaylistStore and hands it to EditingActivity as a PlaylistEditingHost together
 * with the session user.
 */
package com.garlemex.android.ui.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import unnamed.DeepLink;
import unnamed.DefaultDeepLink;
import unnamed.EditingActivity;
import unnamed.FragmentHost;
import unnamed.PlaylistEditingHost;
import unnamed.PlaylistStore;
import unnamed.TalkShowPlaylist;
import unnamed.UserPlaylist;

public class PlaylistEditingActivity extends EditingActivity {
    private DeepLink router = new DefaultDeepLink();

    @NonNull
    public final DeepLink getDeepLink() {
        return this.router;
    }

    @Nullable
    protected final FragmentHost createFragmentHost(boolean restored) {
        TalkShowPlaylist playlist;
        String stringExtra = getIntent().getStringExtra("contentId");
        if (TextUtils.isEmpty(stringExtra)) {
            playlist = null;
        } else {
            playlist = PlaylistStore.get(stringExtra);
        }
        // The found playlist is cast to UserPlaylist. With a missing id or an unknown playlist,
        // fragmentHost is not assigned, and whatever the inherited field already holds is
        // returned.
        if (playlist != null) {
            this.fragmentHost = new PlaylistEditingHost(this, (UserPlaylist) playlist, getSession().getUser());
        }
        return this.fragmentHost;
    }
}
