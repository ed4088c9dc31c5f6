/*
 * Supplies BillingSettings instances through the InjectionFactory interface; it stores the module
 * but get never reads it.
 */
package unnamed;

public final class BillingSettingsFactory implements InjectionFactory<BillingSettings> {
    private static final boolean $assertionsOff = !BillingSettingsFactory.class.desiredAssertionStatus();
    private final BillingModule module;

    private BillingSettingsFactory(BillingModule billingModule) {
        if (!($assertionsOff || billingModule != null)) {
            throw new AssertionError();
        }
        this.module = billingModule;
    }

    @Override
    public final BillingSettings get() {
        // Builds a fresh BillingSettings on every call; checkNotNull cannot trip here because new
        // never yields null.
        return (BillingSettings) Preconditions.checkNotNull(new BillingSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static InjectionFactory<BillingSettings> create(BillingModule billingModule) {
        return new BillingSettingsFactory(billingModule);
    }
}
