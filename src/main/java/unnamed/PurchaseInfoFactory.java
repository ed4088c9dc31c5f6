/*
 * Provides the PurchaseInfo by reading the module's purchaseInfo field on each get() and returning
 * it as is. If the field is null, Dagger's checkNotNull throws a NullPointerException.
 */
package unnamed;

public final class PurchaseInfoFactory implements InjectionFactory<PurchaseInfo> {
    private final InAppPurchaseModule module;

    private PurchaseInfoFactory(InAppPurchaseModule module) {

        assert module != null;
        this.module = module;
    }

    public static InjectionFactory<PurchaseInfo> create(InAppPurchaseModule module) {
        return new PurchaseInfoFactory(module);
    }

    @Override
    public PurchaseInfo get() {
        return dagger.internal.Preconditions.checkNotNull(
                module.purchaseInfo, "Cannot return null from a non-@Nullable @Provides method");
    }
}
