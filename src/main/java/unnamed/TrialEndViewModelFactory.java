/*
 * Creates the forwarding listener for the trial end screen by passing the callback and a
 * controller, taken from their providers, to the module's static provideForwardingListener. Each
 * get pulls new values from both providers, so whether the controller is reused depends on how its
 * provider behaves.
 */
package unnamed;

import javax.inject.Provider;

public final class TrialEndViewModelFactory implements InjectionFactory<ForwardingListener> {
  private final TrialEndModule module;

  private final Provider<TrialEndCallback> callbackProvider;

  private final Provider<TrialEndController> controllerProvider;

  private TrialEndViewModelFactory(
      TrialEndModule module,
      Provider<TrialEndCallback> callbackProvider,
      Provider<TrialEndController> controllerProvider) {
    assert module != null;
    this.module = module;
    assert callbackProvider != null;
    this.callbackProvider = callbackProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ForwardingListener get() {
    // The callback is fetched before the controller, and a null listener is rejected through
    // Preconditions.
    return Preconditions.checkNotNull(
        TrialEndModule.provideForwardingListener(callbackProvider.get(), controllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InjectionFactory<ForwardingListener> create(
      TrialEndModule module,
      Provider<TrialEndCallback> callbackProvider,
      Provider<TrialEndController> controllerProvider) {
    return new TrialEndViewModelFactory(module, callbackProvider, controllerProvider);
  }
}
