/*
 * Single source that builds a JSON request from the stored user id, offer name, signature,
 * purchase and origin, then emits it as a string on each subscription. The field named model fills
 * "signature", and cache fills "origin".
 */
package unnamed;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseRequestSource implements SingleOnSubscribe<String> {
    final PurchaseSource owner;
    final String         userId;
    final String         name;
    final String         model;
    final String         purchase;
    final String         cache;

    public PurchaseRequestSource(PurchaseSource owner, String userId, String name, String model, String purchase, String cache) {
        this.owner = owner;
        this.userId = userId;
        this.name = name;
        this.model = model;
        this.purchase = purchase;
        this.cache = cache;
    }

    public final void subscribe(SingleEmitter<String> emitter) {
        JSONObject request = new JSONObject();

        // A JSONException from any put goes to onError and nothing is emitted. With org.json, a
        // put with a null value removes the key rather than failing, so null fields are simply
        // absent.
        try {
            request.put("userId", this.userId);
            request.put("offerName", this.name);
            request.put("signature", this.model);
            request.put("purchase", this.purchase);
            request.put("origin", this.cache);
            emitter.onSuccess(request.toString());
        } catch (JSONException e) {
            emitter.onError(e);
        }

    }
}
