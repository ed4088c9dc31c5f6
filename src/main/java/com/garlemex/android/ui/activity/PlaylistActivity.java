/*
 * Opens a playlist screen for the id in the "contentId" extra, looked up in PlaylistStore.
 * createFragmentHost builds a PlaylistHost with launch options from the intent and replaces the
 * router with a deep link to that playlist. Menu actions route edit requests: 20 chooses between
 * remote editing, the local editor or a context menu; 21 always opens the local editor; 22 always
 * opens the remote editor; 32 goes to MenuActionHandler. Both editor paths run as GuardedActions
 * through ActionGuard. onCreate sets up the menu presenter and the autoplay flag before
 * super.onCreate, then builds content only if the base class did not redirect.
 */
package com.garlemex.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import deezer.android.app.R;

import unnamed.ActionGuard;
import unnamed.ActivityMenuView;
import unnamed.AutoplayFlag;
import unnamed.BaseActivity;
import unnamed.CollectionUtils;
import unnamed.DeepLink;
import unnamed.DefaultDeepLink;
import unnamed.EventLoggerBuilder;
import unnamed.FragmentHost;
import unnamed.FragmentHostActivity;
import unnamed.GuardedAction;
import unnamed.MenuAction;
import unnamed.MenuActionHandler;
import unnamed.MenuPresenter;
import unnamed.MenuView;
import unnamed.NotificationsTracker;
import unnamed.PlayerController;
import unnamed.PlaylistDeepLinkBuilder;
import unnamed.PlaylistEditDeepLinkBuilder;
import unnamed.PlaylistHost;
import unnamed.PlaylistLaunchOptions;
import unnamed.PlaylistStore;
import unnamed.TalkShowPlaylist;
import unnamed.ToolbarController;

public class PlaylistActivity extends FragmentHostActivity {
    private PlaylistHost playlistFragment;
    private DeepLink router = new DefaultDeepLink();
    /**
     * Created in onCreate and used by action 20 when the playlist is neither editable online nor
     * has any tracks.
     */
    private MenuPresenter<TalkShowPlaylist> talkshowPlaylistMenuPresenter;

    /**
     * Starts PlaylistEditingActivity with the playlist id as "contentId", using request code 2069
     * for the result.
     */
    private void openPlaylistEditor(@NonNull final TalkShowPlaylist playlist) {
        ActionGuard.runGuarded(this, new GuardedAction() {
            @Override
            public final void run(Context context) {
                NotificationsTracker.trackNavigation("playlist_edit");
                Intent intent = new Intent(PlaylistActivity.this.getApplicationContext(), PlaylistEditingActivity.class);
                intent.putExtra("contentId", playlist.getId());
                PlaylistActivity.this.startActivityForResult(intent, 2069);
            }
        });
    }

    /**
     * Builds an edit deep link from the playlist id and launches it with the context handed to the
     * guarded action.
     */
    private void openRemotePlaylistEditor(@NonNull final TalkShowPlaylist playlist) {
        ActionGuard.runGuarded(this, new GuardedAction() {
            @Override
            public final void run(Context context) {
                NotificationsTracker.trackNavigation("playlist_edit");
                PlaylistEditDeepLinkBuilder builder = new PlaylistEditDeepLinkBuilder(playlist.getId());
                EventLoggerBuilder.with(context).link(builder.build()).launch();
            }
        });
    }

    @NonNull
    public final DeepLink getDeepLink() {
        return this.router;
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public final boolean onMenuAction(BaseActivity activity, MenuAction action) {
        // Each playlist case returns false, meaning unhandled, when the payload is null.
        switch (action.id) {
            case 20:
                {
                    TalkShowPlaylist playlist = (TalkShowPlaylist) action.payload;
                    if (playlist == null) {
                        return false;
                    }
                    // The checks run in order: online-editable opens the remote editor; otherwise
                    // a non-empty track list opens the local editor; otherwise a menu is shown
                    // anchored to the focused view; with no focused view the action is unhandled.
                    if (playlist.isEditableOnline()) {
                        openRemotePlaylistEditor(playlist);
                        return true;
                    }
                    if (CollectionUtils.isNotEmpty(playlist.getTracks())) {
                        openPlaylistEditor(playlist);
                        return true;
                    }
                    View currentFocus = getCurrentFocus();
                    if (currentFocus != null) {
                        talkshowPlaylistMenuPresenter.showMenu(playlist, currentFocus);
                        return true;
                    }
                    return false;
                }
            case 21:
                {
                    TalkShowPlaylist playlist = (TalkShowPlaylist) action.payload;
                    if (playlist == null) {
                        return false;
                    }
                    openPlaylistEditor(playlist);
                    return true;
                }
            case 22:
                {
                    TalkShowPlaylist playlist = (TalkShowPlaylist) action.payload;
                    if (playlist == null) {
                        return false;
                    }
                    openRemotePlaylistEditor(playlist);
                    return true;
                }
            case 32:
                // Here the handler's own result is returned.
                return MenuActionHandler.handle(EventLoggerBuilder.with(this), PlayerController.getInstance(), action, false);
            default:
                return super.onMenuAction(activity, action);
        }
    }

    public final int getDisplayMode() {
        return 1;
    }

    @Nullable
    protected final FragmentHost createFragmentHost(boolean restored) {
        TalkShowPlaylist playlist;
        // A missing or empty id leaves the playlist null, and the method then returns no host.
        String stringExtra = getIntent().getStringExtra("contentId");
        if (TextUtils.isEmpty(stringExtra)) {
            playlist = null;
        } else {
            playlist = PlaylistStore.get(stringExtra);
        }
        if (playlist == null) {
            return null;
        }
        // The router is replaced with this playlist's deep link; the default router remains only
        // when no playlist is found.
        this.router = new DeepLink(new PlaylistDeepLinkBuilder(playlist.getId()).build());
        this.playlistFragment = new PlaylistHost(this, playlist, PlaylistLaunchOptions.fromIntent(getIntent()));
        return this.playlistFragment;
    }

    @Nullable
    protected final ToolbarController getToolbarController() {
        if (this.playlistFragment != null) {
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The presenter and the autoplay flag are both set before super.onCreate runs.
        this.talkshowPlaylistMenuPresenter = new MenuPresenter((MenuView) new ActivityMenuView(this));
        String stringExtra = getIntent().getStringExtra("action");
        // An "autoplay" action extra sets the global autoplay flag; a missing extra leaves it
        // untouched.
        if (stringExtra != null && stringExtra.equals("autoplay")) {
            AutoplayFlag.set(true);
        }
        super.onCreate(bundle);
        // redirected is read after super.onCreate; when it is true, the layout and content are
        // skipped.
        if (!super.redirected) {
            setContentView(R.layout.activity_content_view);
            initContent();
        }
    }
}
