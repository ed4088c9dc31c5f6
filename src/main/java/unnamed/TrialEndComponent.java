/*
 * A dependency-injection component that wires the trial end screen. A builder takes the module and
 * the app-level component, and construction builds the provider graph once. The app component
 * supplies the app components, the remote API and the event bus, while the module supplies the
 * callback and the state. These feed the controller provider; that provider and the callback feed
 * the forwarding listener provider, which together with the event bus feeds the activity injector.
 */
package unnamed;

import com.garlemex.feature.trialend.TrialEndActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialEndComponent implements TrialEndInjector {
  private Provider<TrialEndCallback> callbackProvider;

  private Provider<TrialEndUnit> trialEndStateProvider;

  private Provider<AppComponents> configProvider;

  private Provider<RemoteApi> sessionProvider;

  private Provider<TrialEndController> listenerProvider;

  private Provider<ForwardingListener> viewModelProvider;

  private Provider<EventBus2> analyticsProvider;

  private MembersInjector<TrialEndActivity> injector;

  private TrialEndComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers must be created in dependency order, because each factory captures the providers
    // built before it. Moving one below its consumer would hand that consumer a null provider.
    this.callbackProvider = TrialEndCallbackFactory.create(builder.module);

    this.trialEndStateProvider = TrialEndStateFactory.create(builder.module);

    this.configProvider =
        new InjectionFactory<AppComponents>() {
          // The app component is copied from the builder during initialization, so later changes
          // to the builder's public field do not affect these providers.
          private final AppComponent2 appComponent = builder.appComponent;

          @Override
          public AppComponents get() {
            // Each get asks the app component again and rejects a null result.
            return Preconditions.checkNotNull(
                appComponent.appComponents(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.sessionProvider =
        new InjectionFactory<RemoteApi>() {
          private final AppComponent2 appComponent = builder.appComponent;

          @Override
          public RemoteApi get() {
            return Preconditions.checkNotNull(
                appComponent.remoteApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.listenerProvider =
        TrialEndControllerFactory.create(
            builder.module,
            trialEndStateProvider,
            configProvider,
            sessionProvider);

    this.viewModelProvider =
        TrialEndViewModelFactory.create(
            builder.module,
            callbackProvider,
            listenerProvider);

    this.analyticsProvider =
        new InjectionFactory<EventBus2>() {
          private final AppComponent2 appComponent = builder.appComponent;

          @Override
          public EventBus2 get() {
            return Preconditions.checkNotNull(
                appComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.injector =
        TrialEndActivityMembersInjector.create(
            viewModelProvider,
            analyticsProvider);
  }

  /**
   * Filling an activity delegates to the injector built last in initialize, so every provider in
   * the chain is already in place.
   */
  @Override
  public void inject(TrialEndActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    public TrialEndModule module;

    public AppComponent2 appComponent;

    private Builder() {}

    public TrialEndInjector build() {
      // Both public builder fields must be assigned before build; otherwise build throws
      // IllegalStateException naming the missing type.
      if (module == null) {
        throw new IllegalStateException(TrialEndModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName()
            + " must be set");
      }
      return new TrialEndComponent(this);
    }
  }
}
