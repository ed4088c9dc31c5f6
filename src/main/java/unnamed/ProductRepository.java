package unnamed;

import io.reactivex.Maybe;

/**
 * The store's product of one purchase, as the preferences keep it.
 */
public final class ProductRepository {
    final Preferences store;
    final String sku;

    public ProductRepository(Preferences store, PurchaseInfo purchase) {
        this.store = store;
        this.sku = purchase.sku;
    }

    /** The kept product, or no value when none is kept. */
    public final Maybe<String> getCachedProduct() {
        return Maybe.create(new ProductSource(this));
    }
}
