package com.garlemex.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.await;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.garlemex.feature.onboarding.OnboardingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;
import deezer.android.app.DZMidlet;
import deezer.android.app.R;
import unnamed.PlayerController;
import unnamed.QueueManager;
import unnamed.SessionProvider;

/**
 * The profiles screen lists the account's profiles; its add button creates one through the API
 * server; a profile tapped is switched to, and its first session's onboarding is saved under it.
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
    public void switchingToANewProfileLogsItInAndItsOnboardingIsSavedAndPlaysItsFlow() throws Exception {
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
        Intent onboarding = shadowOf(transition).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), onboarding.getComponent().getClassName());
        assertEquals(kids.path("id").asText(), RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).getString("user_id", null));
        assertEquals(ada.path("id").asText(), RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).getString("session_login_id", null));
        finishOnboarding(server, kids.path("id").asText(), onboarding);
    }

    /**
     * Picks a choice and likes its three artists on the onboarding opened for the profile: the
     * server keeps them under the profile, the profile's flow plays and home opens.
     */
    private static void finishOnboarding(ApiServer server, String profile, Intent intent) throws Exception {
        ObjectNode choice = server.insert("choices", ApiServer.JSON.createObjectNode().put("title", "Night drives"));
        for (String name : new String[]{"Harbour Static", "Velvet Quarry", "Low Tide Choir"}) {
            choice.withArray("artists").add(name);
            server.insert("artists", ApiServer.JSON.createObjectNode().put("name", name));
            String track = server.insert("tracks", ApiServer.JSON.createObjectNode().put("title", name + " song").put("artistName", name).put("readable", true)).path("id").asText();
            server.insert("flow", ApiServer.JSON.createObjectNode().put("user", profile).put("trackId", track));
        }
        final OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class, intent).setup().get();
        activity.findViewById(R.id.onboarding_intro_start).performClick();
        await(() -> activity.findViewById(R.id.onboarding_choice_list) != null && ((ViewGroup) activity.findViewById(R.id.onboarding_choice_list)).getChildCount() > 0);
        ((ViewGroup) activity.findViewById(R.id.onboarding_choice_list)).getChildAt(0).performClick();
        activity.findViewById(R.id.onboarding_choice_next).performClick();
        await(() -> activity.findViewById(R.id.onboarding_artists_current) != null && ((TextView) activity.findViewById(R.id.onboarding_artists_current)).length() > 0);
        // the last artist liked hands the journey on to the end page
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.onboarding_artists_like).performClick();
        }

        await(() -> server.table("favorite_artists").size() == 3);
        assertTrue(server.table("favorite_artists").keySet().stream().allMatch(key -> key.startsWith(profile + "/")));
        assertEquals(choice.path("id").asText(), server.find("profiles", profile).path("onboarding").path("choices").get(0).asText());
        QueueManager queue = PlayerController.getInstance().getQueueManager();
        await(() -> queue.currentEntry != null);
        assertTrue(queue.currentEntry.getTitle().endsWith(" song"));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.garlemex.feature.home.TabBarActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
