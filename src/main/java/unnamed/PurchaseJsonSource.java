package unnamed;

import org.json.JSONException;

/**
 * Emits the purchase JSON built from the purchase and model strings.
 */
public final class PurchaseJsonSource implements ResultOnSubscribe<String> {
    final PurchaseSource owner;
    final String         purchase;
    final String         model;

    public PurchaseJsonSource(PurchaseSource owner, String purchase, String model) {
        this.owner = owner;
        this.purchase = purchase;
        this.model = model;
    }

    public final void subscribe(ResultEmitter<String> emitter) {
        try {
            String json = PurchaseSource.buildPurchaseJson(this.purchase, this.model);
            emitter.onValue(json);
        } catch (JSONException e) {
            emitter.onError(e);
        }

    }
}
