package com.garlemex.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import apiserver.ApiServer;

import com.garlemex.feature.playbilling.InAppPurchaseActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.PurchaseInfo;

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

    private static UserOffersDialogActivity open(String offerId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserOffersDialogActivity.class)
                .putExtra("EXTRA_OFFER_ID", offerId).putExtra("EXTRA_ORIGIN", "trial_end");
        UserOffersDialogActivity activity = Robolectric.buildActivity(UserOffersDialogActivity.class, intent).setup().get();
        idleUntil(activity::isFinishing);
        return activity;
    }

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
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
}
