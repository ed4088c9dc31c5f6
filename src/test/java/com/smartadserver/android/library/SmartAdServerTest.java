package com.smartadserver.android.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.smartadserver.android.library.controller.mraid.SASMRAIDController;
import com.smartadserver.android.library.ui.SASAdView;
import com.smartadserver.android.library.ui.SASPlayerActivity;
import com.smartadserver.android.library.ui.SASVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SmartAdServerTest {
    private SASAdView showAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SASAdView ad = new SASAdView(activity, false);
        activity.setContentView(ad, new ViewGroup.LayoutParams(320, 50));
        ad.loadAd("<html><body>ad</body></html>", null);
        return ad;
    }

    @Test
    public void mraidAdExpandsResizesAndCloses() throws Exception {
        SASAdView ad = showAd();
        SASMRAIDController mraid = ad.getMRAIDController();
        mraid.expand(null);
        ShadowLooper.idleMainLooper();
        assertEquals("expanded", mraid.getState());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.getLayoutParams().width);
        assertEquals(View.VISIBLE, ad.closeButton.getVisibility());
        ad.closeButton.performClick();
        assertEquals("default", mraid.getState());

        // A two-part expand, to a page of its own, has its close button too.
        mraid.expand("https://ads.example.com/expanded.html");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, ad.closeButton.getVisibility());
        ad.closeButton.performClick();
        assertEquals("default", mraid.getState());

        mraid.setResizeProperties("{\"width\":300,\"height\":250,\"offsetY\":10,\"customClosePosition\":\"top-left\"}");
        mraid.resize();
        ShadowLooper.idleMainLooper();
        assertEquals("resized", mraid.getState());
        assertEquals(250, ad.getLayoutParams().height);
        ad.closeButton.performClick();
        assertEquals("default", mraid.getState());
    }

    @Test
    public void playerOpensWithTheAdsVideoAndCloses() {
        SASAdView ad = showAd();
        ad.getMRAIDController().playVideo("file:///sdcard/ad.mp4", 640, 360, true);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SASPlayerActivity player = Robolectric.buildActivity(SASPlayerActivity.class, started).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        VideoView video = (VideoView) layout.getChildAt(0);
        assertEquals("file:///sdcard/ad.mp4", shadowOf(video).getVideoPath());
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());

        // Volume down mutes the video and volume up makes it audible again; other keys leave the sound alone.
        SASVideoView sound = (SASVideoView) video;
        player.onKeyUp(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(sound.isMuted());
        player.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(sound.isMuted());
        player.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(sound.isMuted());

        layout.getChildAt(layout.getChildCount() - 1).performClick();
        assertTrue(player.isFinishing());
        assertFalse(video.isPlaying());
    }
}
