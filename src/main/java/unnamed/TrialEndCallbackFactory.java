package unnamed;

/**
 * Provides the callback held by the module, and rejects null.
 */
public final class TrialEndCallbackFactory implements fdc<TrialEndCallback> {
  private final TrialEndModule module;

  private TrialEndCallbackFactory(TrialEndModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TrialEndCallback get() {
    // A null callback in the module fails here, at get, not at creation time.
    return fde.a(module.callback, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static fdc<TrialEndCallback> create(TrialEndModule module) {
    return new TrialEndCallbackFactory(module);
  }
}
