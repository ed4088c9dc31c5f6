package com.garlemex.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.ApiServer;

import com.garlemex.feature.playbilling.InAppPurchaseActivity;

import deezer.android.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.PurchaseInfo;
import unnamed.SessionProvider;

/** The user's offers dialog: the offer's access from the API server opens it, an unknown offer shows the error. */
@RunWith(RobolectricTestRunner.class)
public class UserOffersDialogTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = ApiServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static UserOffersDialogActivity open(String offerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserOffersDialogActivity.class)
                .putExtra("EXTRA_OFFER_ID", offerId).putExtra("EXTRA_ORIGIN", "trial_end");
        UserOffersDialogActivity activity = Robolectric.buildActivity(UserOffersDialogActivity.class, intent).setup().get();
        idleUntil(activity::isFinishing);
        return activity;
    }

    @Test
    public void offerOpensTheStoresPurchaseAndAnUnknownOneItsError() throws Exception {
        String offerId = server.insert("offers", ApiServer.JSON.createObjectNode().put("type", "inapp").put("url", "premium_month")).path("id").asText();
        UserOffersDialogActivity activity = open(offerId);
        assertTrue(activity.isFinishing());
        Intent purchase = shadowOf(activity).getNextStartedActivity();
        assertEquals(InAppPurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        PurchaseInfo info = purchase.getParcelableExtra(InAppPurchaseActivity.EXTRA_PURCHASE);
        assertEquals("premium_month", info.sku);
        assertEquals("trial_end", info.extra);

        activity = open("404");
        assertTrue(activity.isFinishing());
        assertEquals("The offer could not be loaded. Try again later.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The login stores the user's offer, so the purchase screen starts the purchase instead of
     * saying that the offer can't be bought here; it stays unpaid (no payload key is made).
     */
    @Test
    public void aLoggedInUserWithAnOfferStartsThePurchaseWhichStaysUnpaid() throws Exception {
        String offerId = server.insert("offers", ApiServer.JSON.createObjectNode().put("type", "inapp").put("url", "premium_month")).path("id").asText();
        server.insert("users", ApiServer.JSON.createObjectNode().put("email", "grace@example.org").put("password", "hopper")
                .put("offer_id", offerId).put("subscription_type", "premium"));
        LoginPageActivity login = Robolectric.setupActivity(LoginPageActivity.class);
        ((EditText) login.findViewById(R.id.login_email)).setText("grace@example.org");
        ((EditText) login.findViewById(R.id.login_password)).setText("hopper");
        login.findViewById(R.id.login_button).performClick();
        idleUntil(login::isFinishing);
        assertEquals(offerId, SessionProvider.getUser().getOfferId());
        assertEquals("premium", SessionProvider.getUser().getSubscriptionType());

        Intent purchase = shadowOf(open(offerId)).getNextStartedActivity();
        InAppPurchaseActivity screen = Robolectric.buildActivity(InAppPurchaseActivity.class, purchase).setup().get();
        TextView message = (TextView) screen.findViewById(R.id.in_app_purchase_message);
        idleUntil(() -> message.length() > 0);
        assertEquals("The purchase failed.", message.getText().toString());
        assertTrue(server.table("subscriptions").isEmpty());
    }
}
