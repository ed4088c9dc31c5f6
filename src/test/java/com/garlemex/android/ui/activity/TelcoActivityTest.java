package com.garlemex.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.ApiServer;

import com.fasterxml.jackson.databind.node.ObjectNode;

import deezer.android.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LicenceManager;
import unnamed.LicencePermission;
import unnamed.SessionProvider;
import unnamed.TelcoOperator;

/** The telco screen: the code that the API server sent to the phone links the line, which grants no paid right; a wrong one shows its error. */
@RunWith(RobolectricTestRunner.class)
public class TelcoActivityTest {
    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static View page(TelcoActivity activity, String tag) {
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment.getView();
    }

    private static void send(View page, String value) {
        ((EditText) page.findViewById(R.id.telco_field)).setText(value);
        page.findViewById(R.id.telco_send).performClick();
    }

    @Test
    public void theCodeSentToThePhoneLinksTheLineAndAWrongOneShowsItsError() throws Exception {
        ApiServer server = ApiServer.start();
        ObjectNode ada = server.insert("users", ApiServer.JSON.createObjectNode().put("email", "ada@example.org").put("password", "lovelace"));
        server.table("telco_operators").put("7", (ObjectNode) ApiServer.JSON.readTree("{\"name\":\"Telco One\",\"contact_mode\":\"PHONE\"}"));
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit().putString("user_id", ada.path("id").asText())
                .putString("session_login_id", ada.path("id").asText()).putString("email", "ada@example.org").putString("password", "lovelace").commit();
        SessionProvider.reload();
        TelcoActivity.start(RuntimeEnvironment.getApplication(), new TelcoOperator("7", "Telco One", TelcoActivity.ContactMode.PHONE));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TelcoActivity activity = Robolectric.buildActivity(TelcoActivity.class, intent).setup().get();

        View phone = page(activity, "telcoPhoneNumberFragment");
        assertTrue(((TextView) phone.findViewById(R.id.telco_title)).getText().toString().contains("Telco One"));
        send(phone, "+33600000001");
        View code = page(activity, "telcoValidateCodeFragment");
        assertEquals("Enter the code that we sent you by SMS.", ((TextView) code.findViewById(R.id.telco_title)).getText().toString());

        send(code, "wrong");
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("telcoValidateCodeFragment").getView() != code);
        View retry = page(activity, "telcoValidateCodeFragment");
        assertEquals("This code is wrong. Check it and enter it again.", ((TextView) retry.findViewById(R.id.telco_title)).getText().toString());

        send(retry, server.table("telco_codes").get("7/+33600000001").path("code").asText());
        View success = page(activity, "telcoSuccessAssocOfflineFragment");
        assertEquals("Your Telco One line is linked to your account.", ((TextView) success.findViewById(R.id.telco_title)).getText().toString());
        assertFalse(LicenceManager.getInstance().hasPermission(LicencePermission.MOD));
        assertEquals("+33600000001", server.table("telco_lines").values().iterator().next().path("contact").asText());
        success.findViewById(R.id.telco_send).performClick();
        assertEquals("com.garlemex.feature.home.TabBarActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
