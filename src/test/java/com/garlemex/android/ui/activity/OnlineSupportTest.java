package com.garlemex.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import deezer.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;

/** Online support: the API server's support page in a web view, whose history back goes through first. */
@RunWith(RobolectricTestRunner.class)
public class OnlineSupportTest {
    @Test
    public void supportPageLoadsAndBackWalksItsHistoryFirst() {
        OnlineSupportActivity activity = Robolectric.setupActivity(OnlineSupportActivity.class);
        WebView page = (WebView) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_webview_container).getView();
        assertEquals(AppConfig.getBaseUrl() + "support", shadowOf(page).getLastLoadedUrl());
        page.loadUrl(AppConfig.getBaseUrl() + "support/faq");
        shadowOf(page).setCanGoBack(true);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(page).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
