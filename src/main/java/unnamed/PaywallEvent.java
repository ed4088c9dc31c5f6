/*
 * A tracking event for paywall actions in the "paywalls" category. Its payload is a JSON object
 * that is rebuilt on every request from the action and origin given at construction.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PaywallEvent extends TrackingEvent {

    private static final String TAG = PaywallEvent.class.getSimpleName();

    private String action;

    private String origin;

    public PaywallEvent(@NonNull String action, @NonNull String origin) {
        this.action = action;
        this.origin = origin;
    }

    private String buildJson() {
        final JSONObject myObj = new JSONObject();
        try {

            myObj.put("action", action);
            myObj.put("origin", origin);

            // The displayed-offers string is fixed. Only the "click" action adds the offer id and
            // the clicked-offer fields.
            myObj.put("offers_displayed", "offer:1;product:0");

            if ("click".equals(action)) {
                myObj.put("offer_id", 1);
                myObj.put("offer_clicked", "offer:1;product:0");
            }

        } catch (JSONException e) {
            // A JSON failure is only logged, and the partly filled object is still serialized.
            Logger2.debug();
        }
        return myObj.toString();
    }

    @Nullable
    @Override
    public final String getCategory() {
        return "paywalls";
    }

    @Nullable
    public final String getPayloadAt(long timestamp) {
        // On this path buildJson runs twice. Both payload methods ignore their argument and return
        // the same JSON string.
        if (!TextUtils.isEmpty(buildJson())) {
            return buildJson();
        }

        return null;
    }

    @Nullable
    public final String getPayload(long appVersionCode) {
        if (!TextUtils.isEmpty(buildJson())) {
            return buildJson();
        }

        return null;
    }
}
