package com.garlemex.feature.flowwelcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.await;

import android.content.Intent;
import android.widget.TextView;

import com.garlemex.feature.onboarding.OnboardingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import deezer.android.app.DZMidlet;
import deezer.android.app.R;
import unnamed.ContextPlayRequest;
import unnamed.PlayableItem;
import unnamed.PlayerController;
import unnamed.Preferences;
import unnamed.SessionProvider;

/** The flow welcome screen shows the welcome that the user's onboarding state gives, then plays the flow or builds it. */
@RunWith(RobolectricTestRunner.class)
public class FlowWelcomeTest {
    private ApiServer server;

    @Before
    public void setUp() {
        DZMidlet app = (DZMidlet) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
        SessionProvider.reload();
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private FlowWelcomeActivity openWithState(String user) throws Exception {
        server.load(ApiServer.JSON.readTree("{\"users\": [" + user + "]}"));
        final FlowWelcomeActivity activity = Robolectric.setupActivity(FlowWelcomeActivity.class);
        final TextView action = (TextView) activity.findViewById(R.id.flow_welcome_action);
        await(() -> action.getText().length() > 0);
        return activity;
    }

    @Test
    public void welcomesTheUserThenPlaysTheFlowAndOpensIt() throws Exception {
        final FlowWelcomeActivity activity = openWithState("{\"id\": \"1234\"}");
        assertEquals("Welcome to your flow", ((TextView) activity.findViewById(R.id.flow_welcome_title)).getText().toString());
        assertEquals("The more you listen, the better it gets.", ((TextView) activity.findViewById(R.id.flow_welcome_subtext)).getText().toString());
        assertTrue(Preferences.getInstance().getBoolean("flow_welcome_seen_1234", false));

        activity.findViewById(R.id.flow_welcome_action).performClick();
        ContextPlayRequest request = (ContextPlayRequest) PlayerController.getInstance().getPlayRequest();
        assertEquals("1234", request.getContentId());
        assertEquals(PlayableItem.ContainerType.ChannelFlow, request.getContainerType());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.garlemex.feature.home.TabBarActivity", home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFlowStillToBuildOpensTheOnboarding() throws Exception {
        final FlowWelcomeActivity activity = openWithState("{\"id\": \"1234\", \"onboarding\": {\"build_flow\": true, \"flow_id\": \"artists\"}}");
        assertEquals("Get started", ((TextView) activity.findViewById(R.id.flow_welcome_action)).getText().toString());

        activity.findViewById(R.id.flow_welcome_action).performClick();
        assertEquals(OnboardingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
