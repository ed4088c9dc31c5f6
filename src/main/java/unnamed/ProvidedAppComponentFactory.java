/*
 * Dagger factory whose get calls the static CoreModule.provideAppComponent anew each time and
 * rejects a null result through Preconditions.checkNotNull.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedAppComponentFactory implements Factory<AppComponent> {

  private final CoreModule module;

  private ProvidedAppComponentFactory(CoreModule module) {
    // Checked only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public static Factory<AppComponent> create(CoreModule module) {
    return new ProvidedAppComponentFactory(module);
  }

  @Override
  public AppComponent get() {
    return Preconditions.checkNotNull(CoreModule.provideAppComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
