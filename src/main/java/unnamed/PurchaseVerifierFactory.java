/*
 * Supplies the PurchaseVerifier used by the trial-end presenter and the purchase session. Each
 * get() calls the static InAppPurchaseModule.provideVerifier() again, and Dagger's checkNotNull
 * throws a NullPointerException on null.
 */
package unnamed;

public final class PurchaseVerifierFactory implements InjectionFactory<PurchaseVerifier> {
    private final InAppPurchaseModule module;

    private PurchaseVerifierFactory(InAppPurchaseModule module) {

        assert module != null;
        this.module = module;
    }

    public static InjectionFactory<PurchaseVerifier> create(InAppPurchaseModule module) {
        return new PurchaseVerifierFactory(module);
    }

    @Override
    public PurchaseVerifier get() {
        return dagger.internal.Preconditions.checkNotNull(
                InAppPurchaseModule.provideVerifier(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
