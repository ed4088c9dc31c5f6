/*
 * Forwards each Boolean outcome to the session's success subject; it is the counterpart of
 * ErrorObserver, which sends false on any error.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

public final class SuccessObserver implements Consumer<Boolean> {
    final PurchaseSession session;

    public SuccessObserver(PurchaseSession session) {
        this.session = session;
    }

    @Override
    public final void accept(Boolean success) {
        PurchaseSession owner = this.session;
        BehaviorSubject<Boolean> subject = owner.successSubject;
        subject.onNext(success);
    }
}
