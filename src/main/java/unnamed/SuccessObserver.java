package unnamed;

/**
 * Passes each success value on to the session's subject unchanged, including null.
 */
public final class SuccessObserver implements Consumer<Boolean> {
    final PurchaseSession session;

    public SuccessObserver(PurchaseSession session) {
        this.session = session;
    }

    @Override
    public final void accept(Boolean success) {
        PurchaseSession owner = this.session;
        ValueSubject<Boolean> subject = owner.successSubject;
        subject.onNext(success);
    }
}
