/*
 * Hosts profile management in a ProfilesManagementHost created through FragmentHostActivity's
 * createFragmentHost hook. The host is kept so that the toolbar controller can be taken from it.
 * onCreate sets the content layout and then calls initContent, and the drawer is disabled.
 */
package com.garlemex.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import deezer.android.app.R;

import unnamed.DeepLink;
import unnamed.DefaultDeepLink;
import unnamed.FragmentHost;
import unnamed.FragmentHostActivity;
import unnamed.ProfilesManagementHost;
import unnamed.ToolbarController;

public class ProfilesManagementActivity extends FragmentHostActivity {
    private static final String TAG = ProfilesManagementActivity.class.getSimpleName();
    private ProfilesManagementHost managementFragment;
    private DeepLink router = new DefaultDeepLink();

    @NonNull
    public final DeepLink getDeepLink() {
        return this.router;
    }

    public final int getDisplayMode() {
        return 1;
    }

    @Nullable
    protected final FragmentHost createFragmentHost(boolean restored) {
        // A new host is created on every call, and the restored flag is ignored.
        this.managementFragment = new ProfilesManagementHost();
        return this.managementFragment;
    }

    @Nullable
    protected final ToolbarController getToolbarController() {
        // Null until createFragmentHost has run.
        if (this.managementFragment != null) {
            return this.managementFragment.getToolbarController();
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_content_view);
        // initContent runs only after the layout has been set.
        initContent();
    }

    protected final boolean allowsDrawer() {
        return false;
    }
}
