/*
 * Collects device identifiers into a JSON object and returns it Base64-encoded as a distinct ID.
 * The advertising ID is added only after AdIdThread has filled androidAdId, so call order decides
 * whether the "idfa" key is present.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.annotation.NonNull;

import org.json.JSONObject;

public class AdjustTracker {
    static final String TAG = AdjustTracker.class.getCanonicalName();

    Context context;
    /**
     * Written by AdIdThread and null until that lookup succeeds.
     */
    String androidAdId;

    AdIdListener listener;

    public interface AdIdListener {
        void onAdIdReceived(@NonNull String adId);
    }

    public AdjustTracker(@NonNull AdIdListener adIdlistener) {
        this.listener = adIdlistener;

    }


    /**
     * Needs context to be set. Any exception along the way, such as from a null context or Wi-Fi
     * service, is reported and gives a null return instead of a partial ID.
     */
    public final String buildDistinctId() {
        try {
            JSONObject distinctId = new JSONObject();

            String oursecret = "<OUR_SECRET>";
            distinctId.put("oursecret", oursecret);
            distinctId.put("androidID", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));

            if (androidAdId != null) {
                distinctId.put("idfa", androidAdId);
            }

            WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInf = wifiMan.getConnectionInfo();
            String macAddress = wifiInf.getMacAddress();
            distinctId.put("macAddress", macAddress);
            distinctId.put("device_type", "android");
            distinctId.put("app_id", context.getPackageName());
            Logger2.info();
            // The JSON text is turned into bytes with the platform default charset before Base64
            // encoding.
            return Base64Encoder.encode(distinctId.toString().getBytes());
        } catch (Exception e) {
            ErrorReporter.log("Failed to build Adjust tracker");
            ErrorReporter.logException(e);
            return null;
        }
    }

}
