package com.garlemex.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import deezer.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.InterstitialAdState;

/** The interstitial ad screen: the ad stand-in's ad is shown and closed, and the screen leaves. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    @Test
    public void adIsShownClosedAndTheScreenLeaves() {
        InterstitialAdActivity activity = Robolectric.buildActivity(InterstitialAdActivity.class).create().start().resume().get();
        assertTrue(InterstitialAdState.getInstance().displaying);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_interstitial_loader).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(InterstitialAdState.getInstance().displaying);
        assertEquals(View.GONE, activity.findViewById(R.id.ad_interstitial_loader).getVisibility());
    }
}
