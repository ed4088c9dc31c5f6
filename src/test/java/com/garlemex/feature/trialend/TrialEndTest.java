package com.garlemex.feature.trialend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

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

import unnamed.TrialEndData;
import unnamed.TrialEndDialogFragment;

/** The trial end screen: the user's trial end texts from the API server, and where each choice leads. */
@RunWith(RobolectricTestRunner.class)
public class TrialEndTest {
    @Before
    public void setUp() throws Exception {
        ApiServer server = ApiServer.start();
        ObjectNode user = ApiServer.JSON.createObjectNode().put("email", "ada@example.org");
        user.set("trial_end", ApiServer.JSON.readTree("{\"title\":\"Your trial is over\",\"caption\":\"Choose how to go on.\","
                + "\"labels_cta\":{\"cta_primary\":\"KEEP IT\",\"cta_secondary\":\"GO FREE\"}}"));
        user.set("supported_by_ads", ApiServer.JSON.readTree("{\"pages\":[\"Ads pay for it.\",\"Music stays on.\",\"Upgrade any time.\"]}"));
        String id = server.insert("users", user).path("id").asText();
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit().putString("user_id", id).commit();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static Dialog openModal(TrialEndActivity activity) {
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(TrialEndDialogFragment.TAG) != null);
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TrialEndDialogFragment.TAG)).getDialog();
        assertEquals("Your trial is over", ((TextView) dialog.findViewById(R.id.end_of_trial_title)).getText().toString());
        assertEquals("Choose how to go on.", ((TextView) dialog.findViewById(R.id.end_of_trial_caption)).getText().toString());
        return dialog;
    }

    @Test
    public void modalShowsTheTrialEndAndEachChoiceLeadsOn() throws Exception {
        TrialEndActivity activity = Robolectric.setupActivity(TrialEndActivity.class);
        Dialog dialog = openModal(activity);
        TextView subscribe = (TextView) dialog.findViewById(R.id.end_of_trial_primary_cta);
        assertEquals("KEEP IT", subscribe.getText().toString());
        subscribe.performClick();
        assertTrue(activity.isFinishing());
        Intent offers = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.garlemex.android.ui.activity.UserOffersDialogActivity", offers.getComponent().getClassName());
        assertEquals("1", offers.getStringExtra("EXTRA_OFFER_ID"));
        assertEquals("trial_end", offers.getStringExtra("EXTRA_ORIGIN"));

        activity = Robolectric.setupActivity(TrialEndActivity.class);
        TextView free = (TextView) openModal(activity).findViewById(R.id.end_of_trial_secondary_cta);
        assertEquals("GO FREE", free.getText().toString());
        free.performClick();
        assertTrue(activity.isFinishing());
        Intent ads = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.garlemex.android.ui.activity.SupportedByAdsActivity", ads.getComponent().getClassName());
        assertArrayEquals(new String[]{"Ads pay for it.", "Music stays on.", "Upgrade any time."}, ads.<TrialEndData>getParcelableExtra("trialend_data").pageTexts);
    }
}
