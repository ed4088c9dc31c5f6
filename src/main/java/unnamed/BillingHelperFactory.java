/*
 * Supplies the PurchaseSource for the in-app purchase graph. Each get() calls the static
 * InAppPurchaseModule.provideBillingHelper() anew and passes the result through
 * Preconditions.checkNotNull with the non-null @Provides message.
 */
package unnamed;

public final class BillingHelperFactory implements InjectionFactory<PurchaseSource> {
    private final InAppPurchaseModule module;

    private BillingHelperFactory(InAppPurchaseModule module) {

        // Assertions run only when they are enabled, so otherwise a null module is stored
        // unchecked.
        assert module != null;
        this.module = module;
    }

    public static InjectionFactory<PurchaseSource> create(InAppPurchaseModule module) {
        return new BillingHelperFactory(module);
    }

    @Override
    public PurchaseSource get() {
        return Preconditions.checkNotNull(
                InAppPurchaseModule.provideBillingHelper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
