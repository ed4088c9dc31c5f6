/*
 * Builds a trial end controller through the module's static provideController method, pulling the
 * state, app components and remote API from their providers on every get. Nothing is cached here,
 * so whether callers share a controller depends on the providers and on provideController.
 */
package unnamed;

import javax.inject.Provider;

public final class TrialEndControllerFactory implements InjectionFactory<TrialEndController> {
  private final TrialEndModule module;

  private final Provider<TrialEndUnit> stateProvider;

  private final Provider<AppComponents> configProvider;

  private final Provider<RemoteApi> sessionProvider;

  private TrialEndControllerFactory(
      TrialEndModule module,
      Provider<TrialEndUnit> stateProvider,
      Provider<AppComponents> configProvider,
      Provider<RemoteApi> sessionProvider) {
    // These asserts guard against null only when assertions are enabled; otherwise a null provider
    // fails later, inside get.
    assert module != null;
    this.module = module;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TrialEndController get() {
    // Providers are read in argument order (state, configuration, session), and a null controller
    // is rejected by Preconditions.
    return Preconditions.checkNotNull(
        TrialEndModule.provideController(
            stateProvider.get(),
            configProvider.get(),
            sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InjectionFactory<TrialEndController> create(
      TrialEndModule module,
      Provider<TrialEndUnit> stateProvider,
      Provider<AppComponents> configProvider,
      Provider<RemoteApi> sessionProvider) {
    return new TrialEndControllerFactory(module, stateProvider, configProvider, sessionProvider);
  }
}
