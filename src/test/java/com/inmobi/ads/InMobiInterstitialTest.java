package com.inmobi.ads;

import static org.junit.Assert.assertEquals;
import static unnamed.Await.idleUntil;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InMobiInterstitialTest {
    private final List<String> events = new ArrayList<>();

    private final AdUnit.Listener listener = new AdUnit.Listener() {
        @Override
        public void onAdLoadSucceeded(AdUnit unit) {
            events.add("loaded");
        }

        @Override
        public void onAdLoadFailed(AdUnit unit, InMobiAdRequestStatus status) {
            events.add("failed " + status.getStatusCode());
        }

        @Override
        public void onAdDisplayed(AdUnit unit) {
            events.add("displayed");
        }

        @Override
        public void onAdDisplayFailed(AdUnit unit) {
            events.add("display failed");
        }
    };

    private static AdRequest request() {
        AdRequest request = new AdRequest();
        request.setAdConfig(new AdConfig.AdUnitConfig(1, 2, 1, 0));
        return request;
    }

    @Test
    public void interstitialLoadsFromTheNetworkOrTheCacheAndShowsWhenReady() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InMobiInterstitial interstitial = new InMobiInterstitial(activity, 42L, this.listener);
        interstitial.load(request());
        assertEquals(Collections.singletonList("failed NETWORK_UNREACHABLE"), this.events);

        interstitial.show();
        idleUntil(() -> this.events.size() >= 2);
        assertEquals("display failed", this.events.get(1));

        AdCache.getInstance().add(new Ad(42L, "i1", "r1", "html", Collections.<String>emptyList(), "int", null, System.currentTimeMillis(), 0));
        interstitial.load(request());
        interstitial.show();
        idleUntil(() -> this.events.size() >= 4);
        assertEquals(java.util.Arrays.asList("loaded", "displayed"), this.events.subList(2, 4));
    }
}
