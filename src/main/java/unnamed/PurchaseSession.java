/*
 * Holds one purchase session: its collaborators, the editable config and the current subscription
 * slot. It also holds a subject that SuccessObserver and ErrorObserver feed with the outcome.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

public final class PurchaseSession {
    public final  AppComponents       account;
    public final  RemoteApi           billing;
    public final  PurchaseVerifier    verifier;
    public        PurchaseInfo        config;
    public        BehaviorSubject<Boolean> successSubject;
    public        Disposable          subscription;

    public PurchaseSession(AppComponents account, RemoteApi billing, PurchaseVerifier verifier, PurchaseInfo config) {
        // A BehaviorSubject replays its latest value, so a subscriber that joins after the outcome
        // still receives it.
        this.successSubject = BehaviorSubject.create();
        this.account = account;
        this.billing = billing;
        this.verifier = verifier;
        this.config = config;
    }
}
