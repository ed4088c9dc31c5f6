/*
 * Single source that reads the stored value with a LicenceReader built on LicenceKey.DEFAULT and
 * emits the result. Any Throwable from building or reading, checked or unchecked, is passed to
 * onError rather than thrown to the subscriber.
 */
package unnamed;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class PurchaseDigestSource implements SingleOnSubscribe<String> {
    final PurchaseSource owner;
    final String         value;

    public PurchaseDigestSource(PurchaseSource owner, String value) {
        this.owner = owner;
        this.value = value;
    }

    public final void subscribe(SingleEmitter<String> emitter) {
        try {
            LicenceReader reader = new LicenceReader(LicenceKey.DEFAULT);
            String result = reader.read(this.value);
            emitter.onSuccess(result);
        } catch (Throwable e) {
            emitter.onError(e);
        }

    }
}
