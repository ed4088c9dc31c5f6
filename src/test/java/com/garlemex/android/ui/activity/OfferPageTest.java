package com.garlemex.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import apiserver.ApiServer;

import com.fasterxml.jackson.databind.node.ObjectNode;

import deezer.android.app.DZMidlet;
import deezer.android.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AnalyticsProvider;
import unnamed.ConfigKeys;
import unnamed.ExternalLinkOpener;
import unnamed.SessionProvider;

/** The offer page: the API server's texts of the offer, and its subscribe button opens the offer that they name. */
@RunWith(RobolectricTestRunner.class)
public class OfferPageTest {
    @Before
    public void setUp() throws Exception {
        ObjectNode page = (ObjectNode) ApiServer.JSON.readTree("{\"title\":\"Go further\",\"features\":[\"Offline listening\",\"No ads\"],"
                + "\"cta_long\":\"TRY IT\",\"subscribe_url\":\"deezer://www.garlemex.com/offer/5\"}");
        ApiServer.start().table("offer_pages").put("offer_page", page);
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
        SessionProvider.reload();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void offerPageShowsTheServersTextsAndSubscribeOpensTheOffer() throws Exception {
        DZMidlet app = (DZMidlet) RuntimeEnvironment.getApplication();
        // The app comes to the foreground: the offers' texts load.
        Robolectric.buildActivity(CustomTextPageActivity.class).setup();
        idleUntil(() -> !AnalyticsProvider.getInstance().offers.config.getValues(ConfigKeys.OFFER_PAGE).isEmpty());
        shadowOf(app).clearNextStartedActivities();
        ExternalLinkOpener.openOffer();
        Intent intent = shadowOf(app).getNextStartedActivity();
        OfferPageActivity activity = Robolectric.buildActivity(OfferPageActivity.class, intent).setup().get();
        assertEquals("Go further", ((TextView) activity.findViewById(R.id.landingTitle)).getText().toString());
        LinearLayout features = (LinearLayout) activity.findViewById(R.id.features_list_container);
        assertEquals(2, features.getChildCount());
        assertEquals("No ads", ((TextView) features.getChildAt(1).findViewById(R.id.landingArgBlockText)).getText().toString());
        TextView subscribe = (TextView) activity.findViewById(R.id.LandingSubscribeButton);
        assertEquals("TRY IT", subscribe.getText().toString());
        subscribe.performClick();
        assertTrue(activity.isFinishing());
        Intent offer = shadowOf(app).getNextStartedActivity();
        assertEquals(UserOffersDialogActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("5", offer.getStringExtra("EXTRA_OFFER_ID"));
    }
}
