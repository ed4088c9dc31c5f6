/*
 * Records where an install came from. On a broadcast with a referrer extra it URL-decodes it,
 * passes any app_id value to the tracker, stores the referrer as campaign in the tracking
 * preferences and, unless the action is LAUNCH_REFERRER, sends a mobile_install event with the
 * referrer's query parameters as JSON. Without a referrer it sends a bare mobile_install at most
 * once, guarded by the install_tracked flag. getEncodedCampaign reads the stored campaign back for
 * other code.
 */
package com.garlemex.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Enumeration;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsProvider;
import unnamed.Logger2;
import unnamed.Tracker;
import unnamed.Url;

public class CampaignTrackingBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = CampaignTrackingBroadcastReceiver.class.getCanonicalName();

    /**
     * Returns the stored campaign URL-encoded as UTF-8, or an encoded empty string when none was
     * stored; null is only reached on the encoding exception.
     */
    public static String getEncodedCampaign(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("tracking", 0);
        try {
            return URLEncoder.encode(sharedPrefs.getString("campaign", ""), "utf-8");
        } catch (UnsupportedEncodingException e) {
            // ignore
        }
        return null;
    }

    /**
     * Turns a referrer such as utm_source=a&utm_medium=b into {"utm_source":"a","utm_medium":"b"}.
     * A malformed percent sequence keeps the raw text instead of failing.
     */
    private static JSONObject parseReferrerToJson(String referrer) {
        // It's ok if we can't decode
        try {
            referrer = URLDecoder.decode(referrer, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Keep the raw referrer
        } catch (IllegalArgumentException e) {
            // Keep the raw referrer
        }
        // The prefix makes the whole referrer parse as the query part of a URL.
        if (!referrer.startsWith("?")) {
            referrer = "?" + referrer;
        }
        Url url = Url.parse(referrer);

        JSONObject json = new JSONObject();
        // Each query key and value is copied as a string; a parameter the JSON object rejects is
        // dropped without aborting the rest.
        for (Enumeration en = url.query.keys(); en.hasMoreElements(); ) {
            String p = (String) en.nextElement();
            String v = (String) url.query.get(p);
            try {
                json.put(p, v);
            } catch (JSONException e) {
                // Skip this parameter
            }
        }
        return json;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new StringBuilder("onReceive intent : ").append(intent);
        Logger2.log();

        Bundle extras = intent.getExtras();
        SharedPreferences sharedPrefs = context.getSharedPreferences("tracking", 0);
        SharedPreferences.Editor sharedPrefsEdit = sharedPrefs.edit();

        // Intents without extras are treated the same as those without a referrer.
        String referrer = (extras == null) ? null : extras.getString("referrer");
        Logger2.log();

        String action = intent.getAction();

        if (referrer != null) {
            try {
                referrer = URLDecoder.decode(referrer, "utf-8");
                Logger2.log();
            } catch (UnsupportedEncodingException e) {
                // Ignore
            }

            Tracker manager = AnalyticsProvider.getTracker();

            if (referrer != null) {
                // For utm_source=x&app_id=42&b=1, app_id= starts at 13, so startIndex becomes 20,
                // the next ampersand is at 22 and the app id is 42. A trailing app_id= yields
                // equal indices and sets nothing.
                int startIndex = referrer.indexOf("app_id=");
                if (startIndex != -1) {
                    startIndex += 7;
                    int endIndex = referrer.indexOf('&', startIndex);
                    if (endIndex == -1) {
                        endIndex = referrer.length();
                    }
                    if (endIndex != startIndex) {
                        String appId = referrer.substring(startIndex, endIndex);
                        manager.setAppId(appId);
                    }
                }
            }

            sharedPrefsEdit.putString("campaign", referrer);

            // Persists the campaign before the event is sent; the apply at the end saves the
            // install_tracked flag.
            sharedPrefsEdit.apply();

            JSONObject jsonVars = parseReferrerToJson(referrer);
            // With a referrer, the event is sent regardless of install_tracked, so a repeat
            // broadcast can send it again.
            if (!action.equals("com.garlemex.analytics.LAUNCH_REFERRER") || referrer == null) {
                AnalyticsProvider.getTracker().trackEventWithData("mobile_install", jsonVars);
                sharedPrefsEdit.putBoolean("install_tracked", true);
            }
        } else {
            // No referrer: send the install event only if it was not tracked yet
            boolean installTracked = sharedPrefs.getBoolean("install_tracked", false);
            Logger2.log();
            // Sends the install event only once the flag shows no earlier install event.
            if (!installTracked) {
                AnalyticsProvider.getTracker().trackEvent("mobile_install");
                sharedPrefsEdit.putBoolean("install_tracked", true);
            }
        }
        sharedPrefsEdit.apply();
    }
}
