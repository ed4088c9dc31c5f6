package unnamed;

/**
 * The billing settings that a purchase runs with, and the wrapper around them, as the billing
 * component injects them.
 */
public final class BillingFlow {
    public BillingSettings settings;
    public BillingWrapper wrapper;
}
