/*
 * Holds the BillingSettings reference passed in at construction.
 */
package unnamed;

public final class BillingWrapper {
    BillingSettings settings;

    public BillingWrapper(BillingSettings billingSettings) {
        this.settings = billingSettings;
    }
}
