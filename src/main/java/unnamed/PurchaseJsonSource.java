/*
 * Single source that emits PurchaseSource.buildPurchaseJson for the stored purchase and model
 * strings. A JSONException goes to onError; any other exception is not caught here.
 */
package unnamed;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.json.JSONException;

public final class PurchaseJsonSource implements SingleOnSubscribe<String> {
    final PurchaseSource owner;
    final String         purchase;
    final String         model;

    public PurchaseJsonSource(PurchaseSource owner, String purchase, String model) {
        this.owner = owner;
        this.purchase = purchase;
        this.model = model;
    }

    public final void subscribe(SingleEmitter<String> emitter) {
        try {
            // Runs on each subscription, so every subscriber gets a freshly built string.
            String json = PurchaseSource.buildPurchaseJson(this.purchase, this.model);
            emitter.onSuccess(json);
        } catch (JSONException e) {
            emitter.onError(e);
        }

    }
}
