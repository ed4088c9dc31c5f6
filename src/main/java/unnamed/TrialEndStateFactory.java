/*
 * Supplies the trial end state from the module's static provideState method, rejecting null. Each
 * get calls provideState again rather than reusing an instance.
 */
package unnamed;

public final class TrialEndStateFactory implements InjectionFactory<TrialEndUnit> {
  private final TrialEndModule module;

  private TrialEndStateFactory(TrialEndModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TrialEndUnit get() {
    return Preconditions.checkNotNull(TrialEndModule.provideState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InjectionFactory<TrialEndUnit> create(TrialEndModule module) {
    return new TrialEndStateFactory(module);
  }
}
