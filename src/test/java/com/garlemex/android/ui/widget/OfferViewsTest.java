package com.garlemex.android.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import deezer.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.NativeAd;

/** The views of the offer and ad screens: the supported-by-ads animation, a native ad's button. */
@RunWith(RobolectricTestRunner.class)
public class OfferViewsTest {

    @Test
    public void theSupportedByAdsAnimationFollowsThePagerStepByStep() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // On a device with little memory the animation has one sheet a stage.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setIsLowRamDevice(true);
        SupportedByAdsAnimationView animation = new SupportedByAdsAnimationView(activity);
        activity.setContentView(animation);
        animation.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        animation.layout(0, 0, 400, 400);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));

        // Restored at once: the second page mostly scrolled shows the third sheet.
        animation.animating = false;
        animation.setPagePosition(1, 0.7f);
        assertEquals(2, animation.getSpriteSheetIndex());

        // Scrolled back to the first page, the animation gets there step by step.
        animation.animating = true;
        animation.setPagePosition(0, 0f);
        animation.draw(canvas);
        assertEquals(1, animation.getSpriteSheetIndex());
        for (int i = 0; i < 40; i++) {
            animation.draw(canvas);
        }
        assertEquals(0, animation.getSpriteSheetIndex());
    }

    @Test
    public void aNativeAdsButtonShowsTheIconOfWhatItDoesOrHides() {
        CircleNativeAdButton button = new CircleNativeAdButton(Robolectric.setupActivity(Activity.class));
        button.setType(NativeAd.NativeAdType.VIDEO);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(R.drawable.native_ad_video, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.setType(NativeAd.NativeAdType.LINK);
        assertEquals(R.drawable.native_ad_link, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.setType(NativeAd.NativeAdType.HIDDEN);
        assertEquals(View.GONE, button.getVisibility());
    }
}
