package com.garlemex.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.await;

import android.content.Intent;
import android.widget.TextView;

import apiserver.ApiServer;

import deezer.android.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SessionProvider;

/** The legacy onboarding: the user's data loads, he continues, the app is set up for him and home opens. */
@RunWith(RobolectricTestRunner.class)
public class LegacyOnboardingTest {
    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit().putString("user_id", "7").commit();
        SessionProvider.reload();
        ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void runsItsStepsAndOpensHome() throws Exception {
        LegacyOnboardingActivity activity = Robolectric.setupActivity(LegacyOnboardingActivity.class);
        TextView text = (TextView) activity.findViewById(R.id.legacy_onboarding_text);
        await(() -> text.getText().toString().equals("Your library is ready"));
        activity.findViewById(R.id.legacy_onboarding_continue).performClick();
        await(activity::isFinishing);
        // The text was posted to the main thread before the onboarding's thread finished the screen.
        ShadowLooper.idleMainLooper();
        assertEquals("Getting your music ready", text.getText().toString());
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("7", sync.getStringExtra("arg_user_id"));
        assertEquals("com.garlemex.feature.home.TabBarActivity", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
