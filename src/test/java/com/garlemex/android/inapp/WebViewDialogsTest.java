package com.garlemex.android.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.WebView;

import apiserver.ApiServer;

import com.garlemex.android.ui.activity.WebViewDialogActivity;

import deezer.android.app.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig;
import unnamed.InAppResultNotifier;
import unnamed.WebViewConfig;
import unnamed.WebViewDialogFragment;

/** The web view dialogs: the API server's page shows, its close and the invitation's bridge call close the dialog. */
@RunWith(RobolectricTestRunner.class)
public class WebViewDialogsTest {
    @Before
    public void setUp() {
        ApiServer.start().table("web_pages").put("invite", ApiServer.JSON.createObjectNode().put("html", "<p>Join us</p>"));
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static WebView webView(WebViewDialogActivity activity) {
        return (WebView) activity.findViewById(R.id.webview);
    }

    @Test
    public void dialogShowsTheServersPageAndItsCloseButtonClosesIt() throws Exception {
        WebViewConfig.Builder config = new WebViewConfig.Builder();
        config.displayMode = 2;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewDialogActivity.class)
                .putExtra("url", AppConfig.getBaseUrl() + "web/invite").putExtra("webViewConfig", config.build());
        WebViewDialogActivity activity = Robolectric.buildActivity(WebViewDialogActivity.class, intent).setup().get();
        String url = shadowOf(webView(activity)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppConfig.getBaseUrl() + "web/invite?sid="));
        assertEquals("<p>Join us</p>", new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string());
        activity.findViewById(R.id.webview_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invitationAnswersItsPagesResultAndCloses() {
        final List<Intent> results = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent);
            }
        }, new IntentFilter(InAppResultNotifier.ACTION_RESULT));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InAppInvitationWebViewDialogActivity.class)
                .putExtra("url", AppConfig.getBaseUrl() + "web/invite").putExtra("requestId", "7");
        InAppInvitationWebViewDialogActivity activity = Robolectric.buildActivity(InAppInvitationWebViewDialogActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        WebViewDialogFragment.JSInterface bridge = (WebViewDialogFragment.JSInterface) shadowOf(webView(activity)).getJavascriptInterface("AppBridge");
        bridge.sendResult("7", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("7", results.get(0).getStringExtra("app_onresult_id_request"));
        assertTrue(results.get(0).getBooleanExtra("app_onresult_status", false));
    }
}
