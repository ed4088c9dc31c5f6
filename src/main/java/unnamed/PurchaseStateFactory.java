/*
 * Provides the PurchaseState that PaymentModule.createState creates on each get. PaymentInjector
 * wraps it in DoubleCheck, so there createState runs only once per injector. A null result throws
 * a NullPointerException with the message below.
 */
package unnamed;

public final class PurchaseStateFactory implements InjectionFactory<PurchaseState> {
    private static final boolean assertionsOff;
    private final PaymentModule module;

    static {
        boolean disabled;
        if (!PurchaseStateFactory.class.desiredAssertionStatus()) {
            disabled = true;
        } else {
            disabled = false;
        }

        assertionsOff = disabled;
    }

    /**
     * With assertions off, a null module is accepted without error, since get never reads it.
     */
    private PurchaseStateFactory(PaymentModule module) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    public static InjectionFactory<PurchaseState> create(PaymentModule module) {
        return new PurchaseStateFactory(module);
    }

    @Override
    public final PurchaseState get() {
        return Preconditions.checkNotNull(PaymentModule.createState(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
