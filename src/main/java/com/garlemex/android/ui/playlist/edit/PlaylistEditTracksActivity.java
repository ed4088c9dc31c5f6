/*
 * Hosts a playlist edit presenter for the playlist whose id arrives in the intent's contentId
 * extra, and guards leaving the screen. createFragment returns null and leaves presenter null when
 * the id is empty or resolves to nothing, so later methods check presenter first.
 * onSaveInstanceState copies the edited tracks into the model. confirmDiscardChanges finishes
 * directly when the tracks are unchanged and asks for confirmation otherwise. Setting
 * finishOnResume makes the next onResume finish the activity.
 */
package com.garlemex.android.ui.playlist.edit;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;

import deezer.android.app.R;

import unnamed.BaseActivity;
import unnamed.ContentFragment;
import unnamed.ContentFactory;
import unnamed.DialogHelper;
import unnamed.DiscardConfirmListener;
import unnamed.FileUtils;
import unnamed.FragmentHost;
import unnamed.DefaultStateHolder;
import unnamed.MenuActionMapper;
import unnamed.Playlist;
import unnamed.PlaylistEditPresenter;
import unnamed.PlaylistEditView;
import unnamed.StateHolder;
import unnamed.StringResources;
import unnamed.TalkShowPlaylist;

public class PlaylistEditTracksActivity extends BaseActivity {
    private PlaylistEditPresenter presenter;
    private StateHolder stateHolder = new DefaultStateHolder();
    /**
     * Public flag; when true, the next onResume finishes the activity.
     */
    public boolean finishOnResume = false;

    @NonNull
    @Override
    public final StateHolder getStateHolder() {
        return stateHolder;
    }

    @Override
    public final int getInitialPosition() {
        return 0;
    }

    @Nullable
    @Override
    protected final FragmentHost createFragment(final boolean restored) {
        final String contentId = getIntent().getStringExtra("contentId");
        // A null or empty id skips the lookup and yields no fragment.
        final TalkShowPlaylist content = TextUtils.isEmpty(contentId) ? null : ContentFactory.fromId(contentId);
        if(content == null) return null;

        presenter = new PlaylistEditPresenter((Playlist) content, getAppComponent().getDataSource());
        return presenter;
    }

    @Nullable
    @Override
    protected final ContentFragment getContentFragment() {
        return presenter != null ? presenter.getFragment() : null;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu item id is mapped to an action and handled by the base class's onMenuAction.
        return onMenuAction(this, MenuActionMapper.toAction(item.getItemId()));
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(super.isRecreated) {
            // Recreated activity: the content view is not set up again
            return;
        }
        setContentView(R.layout.activity_content_view);

        initContentView();
    }

    @Override
    protected void onResume() {
        if(finishOnResume) {
            // finish only marks the activity to close; super.onResume still runs afterwards.
            finish();
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // presenter is null if createFragment bailed out, so this method checks it before
        // use.
        super.onSaveInstanceState(outState);

        // commit the edited tracks to the model
        if(presenter != null && presenter.edited != null) {
            // Replaces the model's track list with the edited one.
            presenter.model.tracks = presenter.edited.tracks;
        }
    }

    @Override
    protected final boolean allowsBackNavigation() {
        return false;
    }

    @Override
    public final void confirmDiscardChanges() {
        // With no presenter, view or edited list, the method does nothing.
        boolean unchanged = false;
        if(this.presenter != null) {
            final PlaylistEditPresenter presenter = this.presenter;
            if(presenter.view != null && presenter.edited != null) {
                final PlaylistEditView view = presenter.view;
                // Compares the playlist's original tracks with the edited list.
                if(FileUtils.areEqual(presenter.playlist.getTracks(), presenter.edited.tracks, true)) {
                    unchanged = true;
                }
                final CharSequence message = StringResources.get("message.confirmation.cancelChanges");
                final Activity activity = view.getActivity();
                if(activity != null) {
                    if(unchanged) {
                        // Nothing was changed, so the activity closes without a dialog.
                        activity.finish();
                        return;
                    }
                    final DiscardConfirmListener listener = new DiscardConfirmListener(view, activity);
                    // Changed tracks: a confirmation offers quitting without saving or continuing,
                    // and the listener keeps the view and activity to act on the answer.
                    DialogHelper.showConfirmation(0, null, message, StringResources.get("action.quit.withoutSaving"), StringResources.get("action.continue"), listener);
                }
            }
        }
    }
}
