/*
 * View callbacks that PurchaseFlowController uses to show failure, show success or dismiss the
 * screen.
 */
package unnamed;

public interface PurchaseView {
    void showFailure();

    void showSuccess();

    void dismiss();
}
