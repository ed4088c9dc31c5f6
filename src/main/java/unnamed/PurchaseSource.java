package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The purchases of the store as the app sends them to its API.
 */
public final class PurchaseSource {

    /** The store's purchase (its JSON as the store gave it) with the store's signature of it. */
    public static String buildPurchaseJson(String purchase, String signature) throws JSONException {
        JSONObject json = new JSONObject(purchase);
        json.put("signature", signature);
        return json.toString();
    }
}
