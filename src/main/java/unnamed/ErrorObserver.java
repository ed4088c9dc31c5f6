/*
 * Error consumer for a PurchaseSession: a Throwable of any type pushes false to the session's
 * success subject, so subscribers see a failed outcome instead of the error itself.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ErrorObserver implements Consumer<Throwable> {
    final PurchaseSession session;

    public ErrorObserver(PurchaseSession session) {
        this.session = session;
    }

    @Override
    public final void accept(Throwable error) {
        PurchaseSession owner = this.session;
        owner.successSubject.onNext(false);
    }
}
