/*
 * Provides the trial end callback held by the module. Each get reads the module's field, and
 * Preconditions.checkNotNull rejects it when the module holds no callback.
 */
package unnamed;

public final class TrialEndCallbackFactory implements InjectionFactory<TrialEndCallback> {
  private final TrialEndModule module;

  private TrialEndCallbackFactory(TrialEndModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TrialEndCallback get() {
    return Preconditions.checkNotNull(module.callback, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InjectionFactory<TrialEndCallback> create(TrialEndModule module) {
    return new TrialEndCallbackFactory(module);
  }
}
