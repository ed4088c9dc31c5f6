/*
 * Function that parses a JSON string, takes its "purchase" and "signature" strings and passes them
 * to PurchaseSource.buildPurchaseJson. Malformed JSON or a missing key makes apply throw a
 * JSONException.
 */
package unnamed;

import io.reactivex.functions.Function;

import org.json.JSONObject;

public final class PurchaseJsonParser implements Function<String, String> {
    final PurchaseSource owner;

    public PurchaseJsonParser(PurchaseSource owner) {
        this.owner = owner;
    }

    public final String apply(String json) throws Exception {
        JSONObject object = new JSONObject(json);
        return PurchaseSource.buildPurchaseJson(object.getString("purchase"), object.getString("signature"));
    }
}
