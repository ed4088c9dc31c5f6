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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
    public void theCallToSubscribeSaysSubscribeAndReachesItsListener() {
        FragmentActivity player = Robolectric.setupActivity(FragmentActivity.class);
        PlayerSubscriptionLayer layer = new PlayerSubscriptionLayer(player);
        TextView button = layer.findViewById(R.id.player_subscription_button);
        assertEquals("Subscribe", button.getText().toString());
        final boolean[] subscribed = {false};
        layer.setListener(() -> subscribed[0] = true);
        button.performClick();
        assertTrue(subscribed[0]);
    }
}
