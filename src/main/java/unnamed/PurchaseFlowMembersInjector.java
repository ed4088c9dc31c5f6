/*
 * PaymentInjector creates this members injector with its flow provider, its memoized state
 * provider and its graph-backed context provider, and calls it from inject. The fields are written
 * in a fixed order, flow, then state, then context, so a provider that throws leaves the later
 * fields unset.
 */
package unnamed;

import android.content.Context;

import com.garlemex.feature.playbilling.InAppPurchaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the flow, state and context fields on a InAppPurchaseActivity. Each one is taken from its
 * provider on every injectMembers call.
 */
public final class PurchaseFlowMembersInjector implements MembersInjector<InAppPurchaseActivity> {
    /**
     * With assertions disabled, the constructor's null checks are skipped, and a null provider
     * fails only when injectMembers calls it.
     */
    private static final boolean assertionsOff;
    private final Provider<PurchaseFlowController> flowProvider;
    private final Provider<PurchaseState> stateProvider;
    private final Provider<Context> contextProvider;

    static {
        boolean disabled;
        if (!PurchaseFlowMembersInjector.class.desiredAssertionStatus()) {
            disabled = true;
        } else {
            disabled = false;
        }

        assertionsOff = disabled;
    }

    /**
     * Checks follow parameter order, and the first null provider stops construction with an
     * AssertionError.
     */
    private PurchaseFlowMembersInjector(Provider<PurchaseFlowController> flowProvider, Provider<PurchaseState> stateProvider, Provider<Context> contextProvider) {
        if (!assertionsOff && flowProvider == null) {
            throw new AssertionError();
        } else {
            this.flowProvider = flowProvider;
            if (!assertionsOff && stateProvider == null) {
                throw new AssertionError();
            } else {
                this.stateProvider = stateProvider;
                if (!assertionsOff && contextProvider == null) {
                    throw new AssertionError();
                } else {
                    this.contextProvider = contextProvider;
                }
            }
        }
    }

    public static MembersInjector<InAppPurchaseActivity> create(Provider<PurchaseFlowController> flowProvider, Provider<PurchaseState> stateProvider, Provider<Context> contextProvider) {
        return new PurchaseFlowMembersInjector(flowProvider, stateProvider, contextProvider);
    }

    @Override
    public final void injectMembers(InAppPurchaseActivity activity) {
        // A null activity is rejected before any provider is called, so no flow or state is
        // created for it.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Getting the flow first makes the flow factory create the memoized PurchaseState if
            // it does not exist yet; the state read on the next line then returns that same
            // instance.
            activity.flow = this.flowProvider.get();
            activity.state = this.stateProvider.get();
            activity.context = this.contextProvider.get();
        }
    }
}
