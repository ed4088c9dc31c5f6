/*
 * Hosts a content presenter and keeps its lyric index across recreation under the key lyric_index.
 * onCreate stores the saved bundle before anything else, so createFragment can read the index from
 * it whenever it runs. onSaveInstanceState writes the index back from the presenter's state.
 * getContentFragment returns null until createFragment has built the presenter.
 */
package com.garlemex.android.ui.lyrics;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import deezer.android.app.R;

import unnamed.BaseActivity;
import unnamed.ContentFragment;
import unnamed.ContentPresenter;
import unnamed.FragmentHost;
import unnamed.LicenceManager;
import unnamed.PlayerController;
import unnamed.PresenterConfig;
import unnamed.PresenterConfigImpl;
import unnamed.DefaultStateHolder;
import unnamed.StateHolder;

public class LyricsActivity extends BaseActivity {

    private final StateHolder stateHolder = new DefaultStateHolder();
    @NonNull
    @Override
    public final StateHolder getStateHolder() {
        return stateHolder;
    }


    private ContentPresenter presenter;
    private Bundle savedInstanceState;

    @Override
    public final int getInitialPosition() {
        return 0;
    }

    @Nullable
    @Override
    protected final FragmentHost createFragment(final boolean restored) {

        // The presenter is configured as silent when the licence manager reports no licence.
        boolean silent = !LicenceManager.getInstance().hasLicence();

        final PresenterConfig config = new PresenterConfigImpl(silent);
        if (savedInstanceState != null) {
            // A missing key yields -1; with no saved bundle, no index is set at all.
            config.setLyricIndex(savedInstanceState.getInt("lyric_index", -1));
        }

        presenter = new ContentPresenter.Builder(PlayerController.getInstance(), getAppComponent().getMediaSource(), config).build();
        return presenter;
    }

    @Nullable
    @Override
    protected final ContentFragment getContentFragment() {
        return presenter != null ? presenter.getFragment() : null;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player);

        initContentView();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that createFragment reads on recreation.
        outState.putInt("lyric_index", presenter.state.getIndex());
    }
}
