/*
 * Prototype activity that shows channels through a ChannelsHost. createFragmentHost builds that
 * host from a RawJsonDataSource reading a bundled raw resource. It also passes the string
 * "Channel", the navigation helper and the app's event tracker. getToolbarConfig delegates to the
 * host once it exists and returns null before.
 */
package com.garlemex.android.ui.prototypes.channels;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import deezer.android.app.R;

import unnamed.AppContainer;
import unnamed.ComponentStore;
import unnamed.DefaultComponentStore;
import unnamed.ToolbarConfig;
import unnamed.FragmentHost;
import unnamed.ChannelsHost;
import unnamed.FragmentHostActivity;
import unnamed.RawJsonDataSource;

public class PrototypeChannelsActivity extends FragmentHostActivity {
    private ChannelsHost channelsPresenter;
    private ComponentStore store = new DefaultComponentStore();

    @NonNull
    public final ComponentStore getStore() {
        return this.store;
    }

    @Nullable
    protected final ToolbarConfig getToolbarConfig() {
        // channelsPresenter is null until createFragmentHost runs.
        if (this.channelsPresenter != null) {
            return this.channelsPresenter.getToolbarConfig();
        }
        return null;
    }

    @Override
    public final void onFragmentAttached(Fragment fragment) {
        super.onFragmentAttached(fragment);
    }

    @Nullable
    protected final FragmentHost createFragmentHost(boolean recreated) {
        // The channel data is read from the raw resource channels_116 through RawJsonDataSource.
        this.channelsPresenter = new ChannelsHost(new RawJsonDataSource(R.raw.channels_116), "Channel", null, getNavigationHelper(), AppContainer.from(this).getEventTracker());
        return this.channelsPresenter;
    }
}
