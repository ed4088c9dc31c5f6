package com.garlemex.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import deezer.android.app.DZMidlet;
import deezer.android.app.R;
import unnamed.SessionProvider;

/**
 * The profiles screen lists the account's profiles; its add button creates one through the API
 * server; a profile tapped is switched to.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    @Before
    public void setUp() {
        DZMidlet app = (DZMidlet) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", 0).edit().putString("user_id", "7").commit();
        SessionProvider.reload();
        ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void createsAProfileAndListsIt() throws Exception {
        ActivityController<ProfilesManagementActivity> management = Robolectric.buildActivity(ProfilesManagementActivity.class).setup();
        management.get().findViewById(R.id.profile_add).performClick();
        Intent started = shadowOf(management.get()).getNextStartedActivity();
        assertEquals(ProfileCreationActivity.class.getName(), started.getComponent().getClassName());
        management.pause().stop();

        final ProfileCreationActivity creation = Robolectric.buildActivity(ProfileCreationActivity.class, started).setup().get();
        final EditText name = (EditText) creation.findViewById(R.id.profile_name);
        creation.findViewById(R.id.profile_create).performClick();
        await(() -> name.getError() != null);
        assertFalse(creation.isFinishing());
        name.setText("Kids");
        creation.findViewById(R.id.profile_create).performClick();
        await(creation::isFinishing);

        management.restart().start().resume();
        final RecyclerView list = (RecyclerView) management.get().findViewById(R.id.list);
        await(() -> list.getChildCount() == 1);
        assertEquals("Kids", ((TextView) list.getChildAt(0)).getText().toString());
        assertNotNull(management.get().getSupportActionBar());
    }

    @Test
    public void switchingToANewProfileLogsItInAndOpensTheOnboarding() throws Exception {
        ApiServer server = ApiServer.start();
        com.fasterxml.jackson.databind.node.ObjectNode ada = server.insert("users", ApiServer.JSON.createObjectNode().put("email", "ada@example.org").put("password", "lovelace"));
        com.fasterxml.jackson.databind.node.ObjectNode kids = server.insert("profiles", ApiServer.JSON.createObjectNode().put("userId", ada.path("id").asText()).put("name", "Kids"));
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit().putString("user_id", ada.path("id").asText())
                .putString("session_login_id", ada.path("id").asText()).putString("email", "ada@example.org").putString("password", "lovelace").commit();
        SessionProvider.reload();
        ProfilesManagementActivity management = Robolectric.buildActivity(ProfilesManagementActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) management.findViewById(R.id.list);
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent started = shadowOf(management).getNextStartedActivity();
        assertEquals(SwitchProfileTransitionActivity.class.getName(), started.getComponent().getClassName());

        SwitchProfileTransitionActivity transition = Robolectric.buildActivity(SwitchProfileTransitionActivity.class, started).setup().get();
        assertEquals("Switching to Kids", ((TextView) transition.findViewById(R.id.switch_profile_text)).getText().toString());
        await(() -> shadowOf(transition).peekNextStartedActivity() != null);
        assertEquals("com.garlemex.feature.onboarding.OnboardingActivity", shadowOf(transition).getNextStartedActivity().getComponent().getClassName());
        assertEquals(kids.path("id").asText(), RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).getString("user_id", null));
        assertEquals(ada.path("id").asText(), RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).getString("session_login_id", null));
    }
}
