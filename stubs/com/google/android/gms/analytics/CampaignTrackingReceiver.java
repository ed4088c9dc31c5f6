/*
 * Stand-in for Google Analytics' install campaign receiver (Play services can't be had here): it
 * keeps the referrer of the install broadcast where the analytics library would read it, in the
 * shared preferences "gaInstallData" under "referrer".
 */
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction()) && referrer != null) {
            context.getSharedPreferences("gaInstallData", 0).edit().putString("referrer", referrer).apply();
        }
    }
}
