/*
 * Builds a JSON object that describes the current connection from a ConnectionMonitor: its type,
 * subtype and carrier name, plus device details when the caller asks for them.
 */
package unnamed;

import android.support.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkInfoJson {

    private final ConnectionMonitor deviceInfo;

    public NetworkInfoJson(final @NonNull ConnectionMonitor deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Gets current network status as a JSON object.
     *
     * @param sendDeviceInfo whether device information should be included.
     * @return status as a JSON object, never null
     */
    @NonNull
    public final JSONObject getNetworkJson(final boolean sendDeviceInfo) {

        final String connectionType = deviceInfo.getConnectionType();
        final String connectionSubType = deviceInfo.getConnectionSubtype();
        String connectionCarrier = deviceInfo.telephonyManager.getNetworkOperatorName();
        // A null carrier name becomes an empty string, so the "carrier" key is always written.
        if (connectionCarrier == null) {
            connectionCarrier = "";
        }

        JSONObject networkObj = new JSONObject();

        try {
            networkObj.put("type", connectionType);
            networkObj.put("subtype", connectionSubType);
            networkObj.put("carrier", connectionCarrier);

            // Device info is added only on request.
            if (sendDeviceInfo) {
                networkObj.put("device", ConnectionMonitor.getDeviceInfo());
            }

        } catch (JSONException e) {
            // On a JSONException the object is returned with whatever keys were already put, so
            // the result is never null.
            Logger2.failure();
        }
        return networkObj;
    }
}
