package com.garlemex.android.ui.widget.chromecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.garlemex.android.ui.widget.PlayerSubscriptionLayer;

import deezer.android.app.R;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Credentials;
import unnamed.LicenceManager;
import unnamed.LicencePermission;
import unnamed.LicenceReader;
import unnamed.SessionProvider;

/** The player's views: its cast button, its call to subscribe. */
@RunWith(RobolectricTestRunner.class)
public class PlayerViewsTest {

    @Test
    public void theCastButtonOpensTheDeviceChooserWhichFindsNoCastDeviceFromThisHost() {
        FragmentActivity player = Robolectric.setupActivity(FragmentActivity.class);
        PlayerMediaRouteButton cast = new PlayerMediaRouteButton(player);
        player.setContentView(cast);
        cast.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The toolbar's icon size (24dp), under the player's title height.
        assertEquals(24, cast.getMeasuredWidth());

        cast.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Play on a cast device", shadowOf(chooser).getTitle().toString());
        assertEquals("No cast devices found", ((TextView) chooser.findViewById(android.R.id.message)).getText().toString());
        // A second tap while it shows opens no other.
        cast.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(chooser, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theCallToSubscribeTakesItsLabelFromTheLicencesOfferElseSaysSubscribe() throws Exception {
        FragmentActivity player = Robolectric.setupActivity(FragmentActivity.class);
        SessionProvider.setCredentials(new Credentials("a@b.c", "secret", "token"));
        SessionProvider.store("7", Collections.<LicencePermission>emptySet());
        PlayerSubscriptionLayer layer = new PlayerSubscriptionLayer(player);
        TextView button = layer.findViewById(R.id.player_subscription_button);
        assertEquals("Subscribe", button.getText().toString());

        LicenceManager.getInstance().updateLicence(player, LicenceReader.parse(null,
            new JSONObject("{\"permissions\":[],\"subscription_offer\":{\"cta_text\":\"Try a month free\"}}")), false, 0);
        layer = new PlayerSubscriptionLayer(player);
        button = layer.findViewById(R.id.player_subscription_button);
        assertEquals("Try a month free", button.getText().toString());
        final boolean[] subscribed = {false};
        layer.setListener(() -> subscribed[0] = true);
        button.performClick();
        assertTrue(subscribed[0]);
    }
}
