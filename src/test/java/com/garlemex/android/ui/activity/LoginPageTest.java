package com.garlemex.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.ApiServer;

import com.garlemex.android.ui.features.msisdn.MsisdnActivity;

import deezer.android.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login page: e-mail and password login against the API server, and its errors. */
@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {
    private ApiServer server;
    private LoginPageActivity activity;

    @Before
    public void setUp() {
        server = ApiServer.start();
        server.insert("users", ApiServer.JSON.createObjectNode().put("email", "ada@example.org").put("password", "lovelace"));
        activity = Robolectric.setupActivity(LoginPageActivity.class);
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** Types the e-mail and password on the login page and taps its login button. */
    public static void logIn(LoginPageActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.login_email)).setText(email);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
    }

    @Test
    public void knownUserIsLoggedInAndReachesHome() throws Exception {
        logIn(activity, "ada@example.org", "lovelace");
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        String userId = server.table("users").keySet().iterator().next();
        assertEquals(userId, RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).getString("user_id", null));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.garlemex.feature.home.TabBarActivity", home.getComponent().getClassName());
    }

    @Test
    public void signUpRegistersTheAccountAndReachesHome() throws Exception {
        activity.findViewById(R.id.signup_open).performClick();
        ((EditText) activity.findViewById(R.id.signup_email)).setText("grace@example.org");
        ((EditText) activity.findViewById(R.id.signup_password)).setText("cobol");
        ((EditText) activity.findViewById(R.id.signup_name)).setText("Grace");
        ((EditText) activity.findViewById(R.id.signup_age)).setText("37");
        activity.findViewById(R.id.signup_button).performClick();
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        com.fasterxml.jackson.databind.node.ObjectNode user = server.table("users").get(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).getString("user_id", null));
        assertEquals("grace@example.org", user.path("email").asText());
        assertEquals("cobol", user.path("password").asText());
        assertEquals("com.garlemex.feature.home.TabBarActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpEmailCheckShowsAnAddressInUseOrAForbiddenDomain() throws Exception {
        server.insert("forbidden_domains", ApiServer.JSON.createObjectNode().put("name", "spam.example"));
        activity.findViewById(R.id.signup_open).performClick();
        TextView error = (TextView) activity.findViewById(R.id.email_error);
        activity.checkEmail("ada@example.org");
        idleUntil(error::isShown);
        assertEquals("This e-mail address is already used.", error.getText().toString());
        activity.checkEmail("eve@spam.example");
        idleUntil(() -> error.getText().toString().startsWith("Addresses"));
        assertEquals("Addresses at spam.example can't be used.", error.getText().toString());
    }

    @Test
    public void phoneNumberGetsACodeThatLogsInAndAnEmptyOneShowsTheServersError() throws Exception {
        server.insert("users", ApiServer.JSON.createObjectNode().put("email", "alan@example.org").put("password", "x").put("phone", "+33612345678"));
        server.insert("countries", ApiServer.JSON.createObjectNode().put("code", "FR").put("name", "France").put("phoneCode", "33"));
        activity = Robolectric.setupActivity(LoginPageActivity.class);
        activity.getPhoneModel(activity).setCountryCode("FR");
        idleUntil(() -> activity.getPhoneModel(activity).getCallingCode().equals("33"));
        // an empty number is refused: the server's message shows under the login field that took it
        enterPhoneNumber("");
        TextView phoneError = (TextView) activity.findViewById(R.id.login_form).findViewById(R.id.phone_error);
        idleUntil(phoneError::isShown);
        assertEquals("Enter your phone number.", phoneError.getText().toString());
        enterPhoneNumber("0612345678");
        idleUntil(() -> server.table("activation_codes").size() == 1 && !activity.progress.isShowing());
        assertEquals("+33612345678", ((EditText) activity.findViewById(R.id.login_email)).getText().toString());
        logIn(activity, "+33612345678", server.table("activation_codes").values().iterator().next().path("code").asText());
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    /** Opens the phone screen from the login page and gives it the number. */
    private void enterPhoneNumber(String number) {
        activity.findViewById(R.id.phone_open).performClick();
        Intent phoneScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
        MsisdnActivity msisdn = Robolectric.buildActivity(MsisdnActivity.class, phoneScreen).setup().get();
        assertEquals("33", ((EditText) msisdn.findViewById(R.id.msisdn_country_code)).getText().toString());
        ((EditText) msisdn.findViewById(R.id.msisdn_number)).setText(number);
        msisdn.findViewById(R.id.msisdn_continue).performClick();
        shadowOf(activity).receiveResult(phoneScreen, shadowOf(msisdn).getResultCode(), shadowOf(msisdn).getResultIntent());
    }

    @Test
    public void googleSignInLogsInTheLinkedAccountAndReachesHome() throws Exception {
        server.insert("users", ApiServer.JSON.createObjectNode().put("email", "joan@example.org").put("password", "x").put("google_token", "token-of-joan"));
        activity.findViewById(R.id.login_google).performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        // the sign-in screen of Play services answers with the account that the user picked
        Intent picked = new Intent().putExtra("googleSignInAccount", new com.google.android.gms.auth.api.signin.GoogleSignInAccount("g1", "joan@example.org", "Joan", "token-of-joan").a());
        shadowOf(activity).receiveResult(signIn, android.app.Activity.RESULT_OK, picked);
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        String joan = null;
        for (java.util.Map.Entry<String, com.fasterxml.jackson.databind.node.ObjectNode> user : server.table("users").entrySet()) {
            joan = user.getValue().has("google_token") ? user.getKey() : joan;
        }
        assertEquals(joan, RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).getString("user_id", null));
        assertEquals("com.garlemex.feature.home.TabBarActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backgroundShowsTheChartTracksImages() throws Exception {
        imagehost.ImageHost.start();
        try {
            server.insert("tracks", ApiServer.JSON.createObjectNode().put("title", "Blue Hour").put("md5_image", "b1"));
            server.insert("tracks", ApiServer.JSON.createObjectNode().put("title", "Red Dawn").put("md5_image", "r2"));
            activity = Robolectric.setupActivity(LoginPageActivity.class);
            android.widget.ImageView background = (android.widget.ImageView) activity.findViewById(R.id.background_img);
            idleUntil(() -> background.getDrawable() != null);
            assertEquals(2, activity.images.size());
            assertTrue(background.getDrawable() == activity.images.get(0).drawable);
        } finally {
            imagehost.ImageHost.stop();
        }
    }

    @Test
    public void wrongPasswordAndEmptyFieldShowTheServersError() throws Exception {
        TextView error = (TextView) activity.findViewById(R.id.login_error);
        logIn(activity, "ada@example.org", "babbage");
        idleUntil(() -> error.isShown());
        assertEquals("Wrong e-mail or password.", error.getText().toString());
        logIn(activity, "ada@example.org", "");
        idleUntil(() -> error.getText().toString().startsWith("Enter"));
        assertEquals("Enter your e-mail and your password.", error.getText().toString());
        assertEquals(null, RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).getString("user_id", null));
    }
}
