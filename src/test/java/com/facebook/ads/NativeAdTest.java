package com.facebook.ads;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    private AdError error;

    @Test
    public void nativeAdLoadFailsWithNoFillThroughItsControllerListener() {
        m ad = new m(RuntimeEnvironment.getApplication(), "123_456");
        ad.setAdListener(new AdListener() {
            @Override
            public void onError(m failed, AdError adError) {
                error = adError;
            }

            @Override
            public void onAdLoaded(m loaded) {
                throw new AssertionError("no ad is served here");
            }

            @Override
            public void onAdClicked(m clicked) {
                throw new AssertionError("nothing was clicked");
            }
        });
        ad.loadAd(m$b.e);
        assertSame(AdError.NO_FILL, this.error);
    }
}
