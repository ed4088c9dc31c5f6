/*
 * Produces PurchaseViewModel objects by pulling a view and a presenter from their providers and
 * handing both to the static InAppPurchaseModule.provideViewModel. The module instance is only
 * stored; the call goes through the class, not the instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePurchaseViewModelFactory implements Factory<PurchaseViewModel> {
    private static final boolean $assertionsOff = !ProvidePurchaseViewModelFactory.class.desiredAssertionStatus();
    private final InAppPurchaseModule module;
    private final Provider<PurchaseViewContract> viewProvider;
    private final Provider<PurchasePresenter> presenterProvider;

    private ProvidePurchaseViewModelFactory(InAppPurchaseModule purchaseModule, Provider<PurchaseViewContract> provider, Provider<PurchasePresenter> provider2) {
        if (!($assertionsOff || purchaseModule != null)) {
            throw new AssertionError();
        }
        this.module = purchaseModule;
        if (!($assertionsOff || provider != null)) {
            throw new AssertionError();
        }
        this.viewProvider = provider;
        if (!($assertionsOff || provider2 != null)) {
            throw new AssertionError();
        }
        this.presenterProvider = provider2;
    }

    @Override
    public final PurchaseViewModel get() {
        // The view is fetched before the presenter because Java evaluates arguments left to right.
        // A null from provideViewModel becomes a NullPointerException carrying the message below,
        // not a null view model.
        return (PurchaseViewModel) Preconditions.checkNotNull(InAppPurchaseModule.provideViewModel((PurchaseViewContract) this.viewProvider.get(), (PurchasePresenter) this.presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PurchaseViewModel> create(InAppPurchaseModule purchaseModule, Provider<PurchaseViewContract> provider, Provider<PurchasePresenter> provider2) {
        return new ProvidePurchaseViewModelFactory(purchaseModule, provider, provider2);
    }
}
