/*
 * Receives the ad's broadcasts and compares the action text before its first colon, or the whole
 * action when there is none. An impression action fires the impression tracker if there is one. A
 * click action passes a map with "mil" set to "true" to the owner's handleClick when field b is
 * set. Any other action is ignored.
 */
package com.facebook.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles the impression and click broadcasts sent for the ad.
 */
final class m$e extends BroadcastReceiver {

    boolean a;
    final m b;

    private m$e(m owner) {
        b = owner;
    }

    m$e(m owner, byte unused) {
        this(owner);
    }

    public final void onReceive(Context context,
                                Intent intent) {
        String instanceId = intent.getAction().split(":")[0];

        if (("com.facebook.ads.native.impression".equals(instanceId)) &&
                (
                m.i(b) != null)) {
            m.i(b).trackImpression();
        } else if ("com.facebook.ads.native.click"
                .equals(instanceId) &&
                (b.b != null)) {
            Map clickMap = new HashMap();
            clickMap.put("mil", "true");
            b.b.handleClick(clickMap);
        }
    }
}
