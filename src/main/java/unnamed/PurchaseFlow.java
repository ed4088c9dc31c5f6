/*
 * The two actions a purchase flow must handle, both implemented by PurchaseFlowController.
 */
package unnamed;

public interface PurchaseFlow {
    void proceed();

    void cancel();
}
