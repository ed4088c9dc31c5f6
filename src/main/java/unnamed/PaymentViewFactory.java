/*
 * Provides the PurchaseView stored in the PaymentModule view field, read again on each get. A null
 * field makes get throw a NullPointerException with the message below; nothing is cached here.
 */
package unnamed;

public final class PaymentViewFactory implements InjectionFactory<PurchaseView> {
    private static final boolean assertionsOff;
    private final PaymentModule module;

    static {
        boolean disabled;
        if (!PaymentViewFactory.class.desiredAssertionStatus()) {
            disabled = true;
        } else {
            disabled = false;
        }

        assertionsOff = disabled;
    }

    /**
     * With assertions off, a null module is accepted, and get then fails on the field read.
     */
    private PaymentViewFactory(PaymentModule module) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    public static InjectionFactory<PurchaseView> create(PaymentModule module) {
        return new PaymentViewFactory(module);
    }

    @Override
    public final PurchaseView get() {
        return Preconditions.checkNotNull(this.module.view, "Cannot return null from a non-@Nullable @Provides method");
    }
}
