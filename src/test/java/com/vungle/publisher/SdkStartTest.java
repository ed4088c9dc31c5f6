package com.vungle.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    @Test
    public void startBuildsTheGraphWhoseProtocolAndEventsRunThroughTheSdkPieces() throws Exception {
        final List<String> calls = new ArrayList<String>();
        SdkComponent sdk = SdkComponent.start(RuntimeEnvironment.getApplication(), "app42", "http://localhost/ads/",
                recorder(calls));

        VungleProtocol protocol = sdk.protocol();
        assertSame(protocol, protocol.cache.get().protocol);
        ExtendedAd ad = new ExtendedAd();
        ad.url = "http://localhost/ads/creative/7";
        protocol.reportAd(ad);
        awaitLog("sessionStart: POST http://localhost/ads/sessionStart");
        awaitLog("reportAd: POST http://localhost/ads/reportAd");

        AdEventNotifier notifier = sdk.adEventNotifier();
        notifier.notifyAdStart();
        notifier.notifyAdEnd(true);
        notifier.notifyAdUnavailable("no fill");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[start, end app42 true, unavailable no fill]", calls.toString());
    }

    @Test
    public void everyTypeOfTheGraphIsMadeThroughItsFactoryAndInjectors() throws Exception {
        SdkComponent sdk = SdkComponent.start(RuntimeEnvironment.getApplication(), "app42", "http://localhost/ads/",
                recorder(new ArrayList<String>()));
        int providers = 0;
        int made = 0;
        for (Field field : SdkComponent.class.getDeclaredFields()) {
            if (Provider.class.isAssignableFrom(field.getType())) {
                providers++;
                field.setAccessible(true);
                if (((Provider<?>) field.get(sdk)).get() != null) {
                    made++;
                }
            }
        }
        assertEquals(providers, made);
    }

    private static AdCallbackListener recorder(final List<String> calls) {
        return new AdCallbackListener() {
            @Override
            public void onAdStart() {
                calls.add("start");
            }

            @Override
            public void onAdEnd(String placementId, boolean playable) {
                calls.add("end " + placementId + " " + playable);
            }

            @Override
            public void onAdUnavailable(String message) {
                calls.add("unavailable " + message);
            }

            @Override
            public void onAdPlayableChanged(boolean playable) {
                calls.add("playable " + playable);
            }
        };
    }

    private static void awaitLog(String start) {
        boolean logged = idleUntil(() -> ShadowLog.getLogsForTag("VungleProtocol").stream().anyMatch(item -> item.msg.startsWith(start)));
        assertTrue("no log " + start + " in " + ShadowLog.getLogsForTag("VungleProtocol"), logged);
    }
}
