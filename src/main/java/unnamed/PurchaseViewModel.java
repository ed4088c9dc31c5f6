/*
 * Translates the presenter's integer codes into calls on the view contract through stateObserver.
 * The constructor only stores the view and presenter; nothing here subscribes the observer or
 * assigns subscription.
 */
package unnamed;

import android.support.annotation.NonNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class PurchaseViewModel {
    public PurchasePresenter presenter;
    public Disposable subscription;
    PurchaseViewContract view;
    public Consumer<Integer> stateObserver = new Consumer<Integer>() {
        @Override
        public final void accept(Integer state) {
            // Codes 0, 3 and 4 show progress and 2 hides it, while 1, 5 and 7 pick specific
            // screens. Code 6 and any unlisted code fall to the generic error.
            switch (state.intValue()) {
                case 0:
                    PurchaseViewModel.this.view.showProgress(true);
                    return;
                case 1:
                    PurchaseViewModel.this.view.showUnavailable();
                    return;
                case 2:
                    PurchaseViewModel.this.view.showProgress(false);
                    return;
                case 3:
                case 4:
                    PurchaseViewModel.this.view.showProgress(true);
                    return;
                case 5:
                    PurchaseViewModel.this.view.showSuccess();
                    return;
                case 7:
                    PurchaseViewModel.this.view.showVerificationError();
                    return;
                default:
                    PurchaseViewModel.this.view.showError();
                    return;
            }
        }
    };

    public PurchaseViewModel(@NonNull PurchaseViewContract purchaseViewContract, @NonNull PurchasePresenter purchasePresenter) {
        this.presenter = purchasePresenter;
        this.view = purchaseViewContract;
    }
}
