package com.garlemex.android.ui.widget.chromecast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The player's views: its cast button. */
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
}
