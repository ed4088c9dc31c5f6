/*
 * Builds the provider graph for the in-app purchase screen and injects an InAppPurchaseActivity.
 * The builder demands a PaymentModule and an InAppPurchaseGraph. initialize builds the view,
 * presenter, state and flow providers, taking the presenter and the context from the graph. inject
 * then sets the activity's flow, state and context through PurchaseFlowMembersInjector. Because
 * the state provider is memoized, the flow factory and the activity's state field receive the same
 * PurchaseState for the life of one injector.
 */
package unnamed;

import android.content.Context;

import com.garlemex.feature.playbilling.InAppPurchaseActivity;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Wires PaymentModule and InAppPurchaseGraph into an InAppPurchaseActivity. Only stateProvider is
 * wrapped in DoubleCheck.
 */
public final class PaymentInjector implements PaymentComponent {
    private static final boolean assertionsOff;
    private Provider<PurchaseView> viewProvider;
    private Provider<PurchasePresenter> controllerProvider;
    /**
     * Memoized in initialize; each of the other providers builds or fetches a new value on every
     * get.
     */
    private Provider<PurchaseState> stateProvider;
    private Provider<PurchaseFlowController> flowProvider;
    private Provider<Context> contextProvider;
    private MembersInjector<InAppPurchaseActivity> membersInjector;

    static {
        boolean disabled;
        if (!PaymentInjector.class.desiredAssertionStatus()) {
            disabled = true;
        } else {
            disabled = false;
        }

        assertionsOff = disabled;
    }

    private PaymentInjector(PaymentInjector.PaymentComponentBuilder builder) {
        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        } else {
            this.initialize(builder);
        }
    }

    public static PaymentInjector.PaymentComponentBuilder builder() {
        return new PaymentInjector.PaymentComponentBuilder();
    }

    private void initialize(final PaymentInjector.PaymentComponentBuilder builder) {
        this.viewProvider = PaymentViewFactory.create(builder.module);
        // Adapts the graph's presenter method to a Provider. The graph reference is captured here,
        // so later changes to builder.component do not affect it.
        this.controllerProvider = new InjectionFactory<PurchasePresenter>() {
            private final InAppPurchaseGraph component = builder.component;

            @Override
            public final PurchasePresenter get() {
                return Preconditions.checkNotNull(this.component.presenter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // DoubleCheck creates the PurchaseState lazily on the first get, with thread-safe
        // initialization, and returns that same instance on every later get.
        this.stateProvider = DoubleCheck.provider(PurchaseStateFactory.create(builder.module));
        // Needs the view, presenter and state providers, so this line must follow the three lines
        // above.
        this.flowProvider = PurchaseFlowFactory.create(builder.module, this.viewProvider, this.controllerProvider, this.stateProvider);
        this.contextProvider = new InjectionFactory<Context>() {
            private final InAppPurchaseGraph component = builder.component;

            @Override
            public final Context get() {
                return Preconditions.checkNotNull(this.component.context(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Receives the same memoized stateProvider that the flow factory uses, so activity.state
        // is the instance the flow was built with.
        this.membersInjector = PurchaseFlowMembersInjector.create(this.flowProvider, this.stateProvider, this.contextProvider);
    }

    public final void inject(InAppPurchaseActivity activity) {
        this.membersInjector.injectMembers(activity);
    }

    public static final class PaymentComponentBuilder {
        public PaymentModule module;
        public InAppPurchaseGraph component;

        private PaymentComponentBuilder() {
        }

        public final PaymentComponent build() {
            // The module is checked before the graph, so when both are missing the message names
            // PaymentModule.
            if (this.module == null) {
                throw new IllegalStateException(PaymentModule.class.getCanonicalName() + " must be set");
            } else if (this.component == null) {
                throw new IllegalStateException(InAppPurchaseGraph.class.getCanonicalName() + " must be set");
            } else {
                return new PaymentInjector(this);
            }
        }
    }
}
