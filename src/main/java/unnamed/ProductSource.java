/*
 * Maybe source for a cached product. If the repository's store reports the sku as cached, it emits
 * the string getProduct returns; otherwise it completes without a value.
 */
package unnamed;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

final class ProductSource implements MaybeOnSubscribe<String> {
    final ProductRepository owner;

    ProductSource(ProductRepository owner) {
        this.owner = owner;
    }

    public final void subscribe(MaybeEmitter<String> emitter) {
        if (this.owner.store.isCached(this.owner.sku)) {
            String product = this.owner.store.getProduct(this.owner.sku, null);
            emitter.onSuccess(product);
        } else {
            emitter.onComplete();
        }

    }
}
