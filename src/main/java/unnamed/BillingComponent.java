package unnamed;

/**
 * The billing graph: it injects a billing flow.
 */
public interface BillingComponent {
    void inject(BillingFlow billingFlow);
}
