/*
 * Drives the in-app purchase screen from a PurchaseState. proceed branches on the state's int
 * code, either updating the view or advancing the presenter's purchase code. onResult records a
 * new code and SKU and shows success, updateFailImage decides whether the failure image may be
 * shown, and cancel always reports failure.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.annotation.NonNull;

import deezer.android.app.R;

public final class PurchaseFlowController implements PurchaseFlow {
    private PurchaseView controller;
    private PurchasePresenter controllers;
    private PurchaseState  state;

    public PurchaseFlowController(@NonNull PurchaseView view, @NonNull PurchasePresenter presenter, @NonNull PurchaseState state) {
        this.controller = view;
        this.controllers = presenter;
        this.state = state;
    }

    @Override
    public final void proceed() {
        // Codes 0 and 1 have their own branches; code 2 and any other code only show the failure
        // view.
        switch(this.state.state) {
            case 0:
                // State 0 dismisses the view and still reports the failure afterwards.
                this.controller.dismiss();
                this.controller.showFailure();
                break;
            case 1:
                PurchasePresenter presenter = this.controllers;
                // The presenter's code picks the next one: 29, 25 or 20 go to 21, 18 or 15 go to
                // 12, and 13 goes to 10; any other code is left unchanged. Every inner branch
                // returns, so case 1 never falls into case 2.
                switch(presenter.purchase.state) {
                    case 29:
                    case 25:
                    case 20:
                        presenter.purchase.setState(21, presenter);
                        return;
                    case 18:
                    case 15:
                        presenter.purchase.setState(12, presenter);
                        return;
                    case 13:
                        presenter.purchase.setState(10, presenter);
                    default:
                        return;
                }
            case 2:
                this.controller.showFailure();
                break;
            default:
                this.controller.showFailure();
        }

    }

    public final void onResult(int newState, @NonNull String sku) {
        this.state.sku = sku;
        // The code and SKU are stored before showSuccess runs.
        this.state.setState(newState);
        this.controller.showSuccess();
    }

    public final void updateFailImage(@NonNull Configuration configuration, @NonNull Resources resources) {
        // 2 is Configuration.ORIENTATION_LANDSCAPE; only in landscape does the resource flag
        // decide, and in every other orientation the image is allowed.
        if (configuration.orientation == 2) {
            PurchaseState purchaseState = this.state;
            purchaseState.setShowFailImage(resources.getBoolean(R.bool.in_app_can_show_fail_image));
        } else {
            PurchaseState purchaseState = this.state;
            purchaseState.setShowFailImage(true);
        }

    }

    @Override
    public final void cancel() {
        this.controller.showFailure();
    }
}
