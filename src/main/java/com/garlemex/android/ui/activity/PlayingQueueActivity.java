/*
 * Shows the playing queue in a PlayingQueueHost. FragmentHostActivity obtains the host through
 * createFragmentHost, and this class keeps a reference to it so the toolbar controller can be
 * taken from it. Menu action 32 goes to MenuActionHandler with the shared player controller; every
 * other action goes to the superclass. Landscape is allowed.
 */
package com.garlemex.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;

import deezer.android.app.R;

import unnamed.BaseActivity;
import unnamed.DeepLink;
import unnamed.DefaultDeepLink;
import unnamed.EventLoggerBuilder;
import unnamed.FragmentHost;
import unnamed.FragmentHostActivity;
import unnamed.Logger2;
import unnamed.MenuAction;
import unnamed.MenuActionHandler;
import unnamed.PlayerController;
import unnamed.PlayingQueueHost;
import unnamed.ToolbarController;

public class PlayingQueueActivity extends FragmentHostActivity {
    private static final String TAG = PlayingQueueActivity.class.getName();
    private PlayingQueueHost queueFragment;
    private DeepLink router = new DefaultDeepLink();

    @NonNull
    public final DeepLink getDeepLink() {
        return this.router;
    }

    @Override
    public final boolean onMenuAction(BaseActivity activity, MenuAction action) {
        // Action 32 is handed to MenuActionHandler with the shared player controller, and true is
        // returned whatever the handler reports.
        if (action.id == 32) {
            MenuActionHandler.handle(EventLoggerBuilder.with(this), PlayerController.getInstance(), action, false);
            return true;
        }
        return super.onMenuAction(activity, action);
    }

    public final int getDisplayMode() {
        return 0;
    }

    /**
     * Called by the base class; the restored flag is ignored and a fresh host is created each
     * time.
     */
    protected final FragmentHost createFragmentHost(boolean restored) {
        this.queueFragment = new PlayingQueueHost();
        return this.queueFragment;
    }

    protected final boolean allowsLandscape() {
        return true;
    }

    @Nullable
    protected final ToolbarController getToolbarController() {
        // Null until createFragmentHost has run.
        if (this.queueFragment != null) {
            return this.queueFragment.getToolbarController();
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger2.logWarning();
        setContentView(R.layout.activity_queue);
        // initContent runs only after the layout has been set.
        initContent();
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared before it is repopulated, so items don't pile up each time the menu
        // is prepared again.
        menu.clear();
        return populateMenu(menu);
    }
}
