package com.garlemex.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.content.SharedPreferences;

import apiserver.ApiServer;

import com.fasterxml.jackson.databind.node.ObjectNode;

import deezer.android.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppLogin;

/** The relog screen: it logs the stored user in again, or sends him to the login page. */
@RunWith(RobolectricTestRunner.class)
public class BlockingRelogTest {
    private ApiServer server;
    private SharedPreferences session;

    private ObjectNode user;

    /** Ada logged in once; her session is the one that ends. */
    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        user = server.insert("users", ApiServer.JSON.createObjectNode().put("email", "ada@example.org").put("password", "lovelace"));
        AppLogin.logIn("ada@example.org", "lovelace");
        session = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0);
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private BlockingRelogActivity relog() {
        BlockingRelogActivity activity = Robolectric.setupActivity(BlockingRelogActivity.class);
        activity.findViewById(R.id.relog_button).performClick();
        // The clock moves on five times as fast as real time.
        assertTrue(idleUntil(50, activity::isFinishing));
        return activity;
    }

    @Test
    public void storedCredentialsLogInAgain() throws Exception {
        String token = session.getString("user_token", null);
        BlockingRelogActivity activity = relog();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(user.path("id").asText(), session.getString("user_id", null));
        assertTrue(!token.equals(session.getString("user_token", null)));
    }

    @Test
    public void refusedCredentialsOpenTheLoginPage() throws Exception {
        user.put("password", "changed elsewhere");
        BlockingRelogActivity activity = relog();
        assertEquals(LoginPageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, session.getString("user_id", null));
    }
}
