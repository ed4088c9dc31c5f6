/*
 * Forwards each received intent to both the Adjust SDK referrer receiver and the Google Analytics
 * campaign receiver, in that order, so one registered receiver feeds both libraries the same
 * broadcast.
 */
package com.garlemex.analytics.adjust;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adjust.sdk.AdjustReferrerReceiver;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

import unnamed.Logger2;

public class AdjustInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new StringBuilder("onReceive intent : ").append(intent);
        Logger2.log();
        new AdjustReferrerReceiver().onReceive(context, intent);
        new CampaignTrackingReceiver().onReceive(context, intent);
    }
}
