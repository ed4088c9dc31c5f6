package com.garlemex.feature.playbilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Await.idleUntil;

import android.content.Intent;
import android.widget.TextView;

import apiserver.ApiServer;

import deezer.android.app.R;
import deezer.android.googleinappbilling.IabHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IabPurchase;
import unnamed.PurchaseInfo;

/** The purchase screen: the store sells nothing (unpaid), and a purchase that the test gave the store and made hold is verified by the API server. */
@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = ApiServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
    }

    @After
    public void tearDown() {
        IabHelper.clearPurchases();
        ApiServer.stop();
    }

    private static InAppPurchaseActivity open() {
        PurchaseInfo purchase = new PurchaseInfo();
        purchase.sku = "premium_month";
        purchase.itemId = "1";
        purchase.extra = "offer_page";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InAppPurchaseActivity.class);
        intent.putExtra(InAppPurchaseActivity.EXTRA_PURCHASE, purchase);
        return Robolectric.buildActivity(InAppPurchaseActivity.class, intent).setup().get();
    }

    @Test
    public void unpaidStoreSellsNothing() throws Exception {
        InAppPurchaseActivity activity = open();
        TextView message = (TextView) activity.findViewById(R.id.in_app_purchase_message);
        idleUntil(() -> message.length() > 0);
        assertEquals("This offer cannot be bought here.", message.getText().toString());
        assertTrue(server.table("subscriptions").isEmpty());
    }

    @Test
    public void purchaseGivenToTheStoreIsVerifiedByTheApi() throws Exception {
        IabHelper.givePurchase("premium_month", new IabPurchase("{\"productId\":\"premium_month\",\"orderId\":\"7\"}", "signed"));
        server.holdPurchase("7");
        InAppPurchaseActivity activity = open();
        TextView message = (TextView) activity.findViewById(R.id.in_app_purchase_message);
        idleUntil(() -> activity.isFinishing() && message.length() > 0);
        assertTrue(activity.isFinishing());
        assertEquals("premium_month", server.table("subscriptions").values().iterator().next().path("sku").asText());
        assertEquals("Your subscription is active.", message.getText().toString());
    }

    @Test
    public void purchaseThatNoTestMadeHoldIsRefusedByTheApi() throws Exception {
        IabHelper.givePurchase("premium_month", new IabPurchase("{\"productId\":\"premium_month\",\"orderId\":\"8\"}", "signed"));
        InAppPurchaseActivity activity = open();
        TextView message = (TextView) activity.findViewById(R.id.in_app_purchase_message);
        idleUntil(() -> message.length() > 0);
        assertEquals("Your purchase could not be verified.", message.getText().toString());
        assertTrue(server.table("subscriptions").isEmpty());
    }
}
