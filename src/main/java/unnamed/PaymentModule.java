package unnamed;

/**
 * The module of the payment graph: the screen that the purchase flow shows its outcome on.
 */
public final class PaymentModule {
    public final PurchaseView view;

    public PaymentModule(PurchaseView view) {
        this.view = view;
    }

    static PurchaseState createState() {
        return new PurchaseState();
    }

    static PurchaseFlowController createFlow(PurchaseView view, PurchasePresenter presenter, PurchaseState state) {
        return new PurchaseFlowController(view, presenter, state);
    }
}
