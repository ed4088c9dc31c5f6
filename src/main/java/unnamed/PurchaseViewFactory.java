/*
 * Hands out the view held in the module's view field on each get(), checked by
 * Preconditions.checkNotNull. The module must therefore hold its view before the view model asks
 * for it.
 */
package unnamed;

public final class PurchaseViewFactory implements InjectionFactory<PurchaseViewContract> {
    private final InAppPurchaseModule module;

    private PurchaseViewFactory(InAppPurchaseModule module) {

        assert module != null;
        this.module = module;
    }

    public static InjectionFactory<PurchaseViewContract> create(InAppPurchaseModule module) {
        return new PurchaseViewFactory(module);
    }

    @Override
    public PurchaseViewContract get() {
        return Preconditions.checkNotNull(
                module.view, "Cannot return null from a non-@Nullable @Provides method");
    }
}
