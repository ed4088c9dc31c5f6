/*
 * Assigns the view model field of an InAppPurchaseActivity from a PurchaseViewModel provider. The
 * activity must already exist, since this only fills a field and constructs nothing.
 */
package unnamed;

import com.garlemex.feature.playbilling.InAppPurchaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppPurchaseActivity_MembersInjector implements MembersInjector<InAppPurchaseActivity> {
    /**
     * The constructor's null check runs only when assertions are enabled for this class.
     */
    private static final boolean $assertionsOff = !InAppPurchaseActivity_MembersInjector.class.desiredAssertionStatus();
    private final Provider<PurchaseViewModel> purchaseViewModelProvider;

    private InAppPurchaseActivity_MembersInjector(Provider<PurchaseViewModel> provider) {
        if (!($assertionsOff || provider != null)) {
            throw new AssertionError();
        }
        this.purchaseViewModelProvider = provider;
    }

    @Override
    public final void injectMembers(InAppPurchaseActivity inAppPurchaseActivity) {
        if (inAppPurchaseActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Makes one provider.get call per injection, so injecting the same activity twice replaces
        // its view model unless the provider caches.
        inAppPurchaseActivity.viewModel = (PurchaseViewModel) this.purchaseViewModelProvider.get();
    }

    public static MembersInjector<InAppPurchaseActivity> create(Provider<PurchaseViewModel> provider) {
        return new InAppPurchaseActivity_MembersInjector(provider);
    }
}
