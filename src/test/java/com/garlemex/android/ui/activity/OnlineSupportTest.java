package com.garlemex.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import apiserver.ApiServer;

import deezer.android.app.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;

/** Online support: the API server's support page in a web view, whose history back goes through first. */
@RunWith(RobolectricTestRunner.class)
public class OnlineSupportTest {
    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void supportPageLoadsAndBackWalksItsHistoryFirst() throws Exception {
        ApiServer.start().table("web_pages").put("support", ApiServer.JSON.createObjectNode().put("html", "<p>How can we help?</p>"));
        OnlineSupportActivity activity = Robolectric.setupActivity(OnlineSupportActivity.class);
        WebView page = (WebView) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_webview_container).getView();
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(AppConfig.getBaseUrl() + "support", url);
        assertEquals("<p>How can we help?</p>", new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string());
        page.loadUrl(AppConfig.getBaseUrl() + "support/faq");
        shadowOf(page).setCanGoBack(true);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(page).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
