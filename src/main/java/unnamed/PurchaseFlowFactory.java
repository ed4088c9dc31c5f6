/*
 * Provides a PurchaseFlowController by passing a view, presenter and state from its three
 * providers to PaymentModule.createFlow, once per get. With the memoized state provider that
 * PaymentInjector supplies, every call receives the same PurchaseState, while the view and
 * presenter are fetched anew each time. The module is only null-checked; get never reads it.
 */
package unnamed;

import javax.inject.Provider;

public final class PurchaseFlowFactory implements InjectionFactory<PurchaseFlowController> {
    /**
     * Read once at class load; with assertions disabled, all four null checks in the constructor
     * are skipped.
     */
    private static final boolean assertionsOff;
    private final PaymentModule module;
    private final Provider<PurchaseView> viewProvider;
    private final Provider<PurchasePresenter> controllerProvider;
    private final Provider<PurchaseState> stateProvider;

    static {
        boolean disabled;
        if (!PurchaseFlowFactory.class.desiredAssertionStatus()) {
            disabled = true;
        } else {
            disabled = false;
        }

        assertionsOff = disabled;
    }

    /**
     * Checks run in parameter order, so the first null argument raises the AssertionError and no
     * factory is built.
     */
    private PurchaseFlowFactory(PaymentModule module, Provider<PurchaseView> viewProvider, Provider<PurchasePresenter> controllerProvider, Provider<PurchaseState> stateProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && viewProvider == null) {
                throw new AssertionError();
            } else {
                this.viewProvider = viewProvider;
                if (!assertionsOff && controllerProvider == null) {
                    throw new AssertionError();
                } else {
                    this.controllerProvider = controllerProvider;
                    if (!assertionsOff && stateProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.stateProvider = stateProvider;
                    }
                }
            }
        }
    }

    public static InjectionFactory<PurchaseFlowController> create(PaymentModule module, Provider<PurchaseView> viewProvider, Provider<PurchasePresenter> controllerProvider, Provider<PurchaseState> stateProvider) {
        return new PurchaseFlowFactory(module, viewProvider, controllerProvider, stateProvider);
    }

    @Override
    public final PurchaseFlowController get() {
        // The providers are called in argument order: view, then presenter, then state. A null
        // from createFlow raises a NullPointerException carrying this message.
        return Preconditions.checkNotNull(PaymentModule.createFlow(this.viewProvider.get(), this.controllerProvider.get(), this.stateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
