/*
 * Creates BillingWrapper objects around settings pulled from a provider, so whether wrappers share
 * one settings object depends on that provider.
 */
package unnamed;

import javax.inject.Provider;

public final class BillingWrapperFactory implements InjectionFactory<BillingWrapper> {
    private static final boolean $assertionsOff = !BillingWrapperFactory.class.desiredAssertionStatus();
    private final BillingModule module;
    private final Provider<BillingSettings> settingsProvider;

    private BillingWrapperFactory(BillingModule billingModule, Provider<BillingSettings> provider) {
        if (!($assertionsOff || billingModule != null)) {
            throw new AssertionError();
        }
        this.module = billingModule;
        if (!($assertionsOff || provider != null)) {
            throw new AssertionError();
        }
        this.settingsProvider = provider;
    }

    @Override
    public final BillingWrapper get() {
        // Calls settingsProvider.get once per wrapper. Under PurchaseComponent that provider is
        // cached, so each wrapper built there is a distinct object pointing at the same
        // BillingSettings.
        return (BillingWrapper) Preconditions.checkNotNull(new BillingWrapper((BillingSettings) this.settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static InjectionFactory<BillingWrapper> create(BillingModule billingModule, Provider<BillingSettings> provider) {
        return new BillingWrapperFactory(billingModule, provider);
    }
}
