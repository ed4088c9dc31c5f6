/*
 * Provides a PurchaseSource from AppModule.createPurchaseSource on every get, with no caching, and
 * throws a NullPointerException with the message below if that method returns null. The module is
 * null-checked in the constructor when assertions are on, but get never reads it.
 */
package unnamed;

public final class PurchaseServiceFactory implements InjectionFactory<PurchaseSource> {
    private static final boolean assertionsOff;
    private final AppModule module;

    static {
        boolean disabled;
        if (!PurchaseServiceFactory.class.desiredAssertionStatus()) {
            disabled = true;
        } else {
            disabled = false;
        }

        assertionsOff = disabled;
    }

    private PurchaseServiceFactory(AppModule module) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    public static InjectionFactory<PurchaseSource> create(AppModule module) {
        return new PurchaseServiceFactory(module);
    }

    @Override
    public final PurchaseSource get() {
        return Preconditions.checkNotNull(AppModule.createPurchaseSource(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
