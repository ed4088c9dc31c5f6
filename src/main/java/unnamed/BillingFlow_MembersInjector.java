/*
 * Fills the settings and wrapper fields of an existing BillingFlow from two providers it keeps
 * from creation. Instances come only from create, since the constructor is private.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingFlow_MembersInjector implements MembersInjector<BillingFlow> {
    /**
     * True when assertions are disabled for this class, which makes the constructor's null checks
     * do nothing. With them off, a null provider is stored and fails with a NullPointerException
     * on the first injectMembers call.
     */
    private static final boolean $assertionsOff = !BillingFlow_MembersInjector.class.desiredAssertionStatus();
    private final Provider<BillingSettings> settingsProvider;
    private final Provider<BillingWrapper> holderProvider;

    private BillingFlow_MembersInjector(Provider<BillingSettings> provider, Provider<BillingWrapper> provider2) {
        if (!($assertionsOff || provider != null)) {
            throw new AssertionError();
        }
        this.settingsProvider = provider;
        if (!($assertionsOff || provider2 != null)) {
            throw new AssertionError();
        }
        this.holderProvider = provider2;
    }

    @Override
    public final void injectMembers(BillingFlow billingFlow) {
        if (billingFlow == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        billingFlow.settings = (BillingSettings) this.settingsProvider.get();
        billingFlow.wrapper = (BillingWrapper) this.holderProvider.get();
    }

    public static MembersInjector<BillingFlow> create(Provider<BillingSettings> provider, Provider<BillingWrapper> provider2) {
        return new BillingFlow_MembersInjector(provider, provider2);
    }
}
