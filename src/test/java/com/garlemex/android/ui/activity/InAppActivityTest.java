package com.garlemex.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.garlemex.android.inapp.InAppWebView;

import deezer.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig;
import unnamed.SessionStore;

/** The in-app screen: the in-app's page from the API server in the in-app web view, with the session's cookie, and back closes it. */
@RunWith(RobolectricTestRunner.class)
public class InAppActivityTest {
    @Test
    public void inAppPageShowsAndBackClosesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InAppActivity.class)
                .putExtra("appId", "9").putExtra("intent_app_name", "Quiz").putExtra("path", "web/quiz");
        InAppActivity activity = Robolectric.buildActivity(InAppActivity.class, intent).setup().get();
        assertEquals("Quiz", ((TextView) activity.findViewById(R.id.page_title)).getText().toString());
        InAppWebView page = (InAppWebView) ((ViewGroup) activity.findViewById(R.id.page_items)).getChildAt(0);
        assertEquals(AppConfig.getBaseUrl() + "web/quiz", shadowOf(page).getLastLoadedUrl());
        assertEquals("sid=" + SessionStore.getSessionId(), CookieManager.getInstance().getCookie(AppConfig.getBaseUrl() + "web/quiz"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
