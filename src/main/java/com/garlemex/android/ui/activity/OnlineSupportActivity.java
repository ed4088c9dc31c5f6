/*
 * Hosts an online support web page in the fragment supplied by OnlineSupportHost. onCreate first
 * checks web view support; if that check throws, it logs the error, shows a long toast and closes.
 * Otherwise it puts the host's fragment into the container. Back presses step back through the web
 * view's history before leaving the activity, and the options menu is suppressed.
 */
package com.garlemex.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.widget.Toast;

import deezer.android.app.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.DeepLink;
import unnamed.DefaultDeepLink;
import unnamed.DefaultToolbarController;
import unnamed.Logger2;
import unnamed.MenuAction;
import unnamed.OnlineSupportHost;
import unnamed.StringResources;
import unnamed.ToolbarController;
import unnamed.ToolbarMode;
import unnamed.WebViewFragment;
import unnamed.WebViewSupport;

public class OnlineSupportActivity extends BaseActivity {
    /**
     * Stays null when onCreate bails out early, and onBackPressed then falls back to the default
     * behaviour.
     */
    OnlineSupportHost supportHost;
    private DeepLink router = new DefaultDeepLink();

    @NonNull
    public final DeepLink getDeepLink() {
        return this.router;
    }

    public final int getDisplayMode() {
        return 0;
    }

    protected final void onOfflineModeChanged(boolean offline) {
    }

    protected final int getToolbarMode() {
        return ToolbarMode.BACK;
    }

    @Nullable
    protected final ToolbarController getToolbarController() {
        return new DefaultToolbarController();
    }

    @Override
    public void onBackPressed() {
        if (this.supportHost != null) {
            WebViewFragment fragment = (WebViewFragment) this.supportHost.getFragment();
            // The web view history is consumed first; the activity only closes once there is
            // nothing left to go back to.
            if (fragment != null && fragment.canGoBack()) {
                fragment.goBack();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_online_support);
        try {
            // WebViewSupport.check reports that support is unavailable by throwing a
            // RuntimeException.
            WebViewSupport.check(this);
        } catch (RuntimeException e) {
            Logger2.logError();
            // 1 is Toast.LENGTH_LONG.
            Toast.makeText(getApplicationContext(), StringResources.get("message.error.throttling.trylater"), 1).show();
            super.onCreate(null);
            finish();
            return;
        }
        this.supportHost = new OnlineSupportHost();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // replace swaps whatever the container holds for the host's fragment, so only one support
        // fragment is attached.
        beginTransaction.replace(R.id.fragment_webview_container, this.supportHost.getFragment());
        beginTransaction.commit();
    }

    /**
     * Returning false keeps the options menu from being shown.
     */
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    public final List<MenuAction> getMenuActions() {
        return null;
    }
}
