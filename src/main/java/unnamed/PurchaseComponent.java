/*
 * Wires the billing graph: one cached BillingSettings, a wrapper factory that reads it, and an
 * injector that puts both into a BillingFlow.
 */
package unnamed;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PurchaseComponent implements BillingComponent {
    private static final boolean $assertionsOff = !PurchaseComponent.class.desiredAssertionStatus();
    private Provider<BillingSettings> settingsProvider;
    private Provider<BillingWrapper> holderProvider;
    private MembersInjector<BillingFlow> injector;

    private PurchaseComponent(Builder builder) {
        if (!($assertionsOff || builder != null)) {
            throw new AssertionError();
        }
        // DoubleCheck memoizes the first get, so every injected BillingFlow and every wrapper
        // built here share one settings object. This provider must be set before the next two
        // lines, which capture it.
        this.settingsProvider = DoubleCheck.provider(BillingSettingsFactory.create(builder.module));
        this.holderProvider = BillingWrapperFactory.create(builder.module, this.settingsProvider);
        this.injector = BillingFlow_MembersInjector.create(this.settingsProvider, this.holderProvider);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void inject(BillingFlow billingFlow) {
        this.injector.injectMembers(billingFlow);
    }

    public static final class Builder {
        BillingModule module;

        private Builder() {
        }

        public final BillingComponent build() {
            // When no module has been set, build falls back to a default BillingModule.
            if (this.module == null) {
                this.module = new BillingModule();
            }
            return new PurchaseComponent(this);
        }
    }
}
