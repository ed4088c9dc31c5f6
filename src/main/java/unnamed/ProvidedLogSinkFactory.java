/*
 * Dagger factory that returns the LogSink from the static CoreModule.provideLogSink on each get,
 * rejecting a null result through Preconditions.checkNotNull.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedLogSinkFactory implements Factory<LogSink>  {

  private final CoreModule module;

  private ProvidedLogSinkFactory(CoreModule module) {
      // Effective only when JVM assertions are enabled.
      assert module != null;
      this.module = module;
  }

  public static Factory<LogSink> create(CoreModule module) {
      return new ProvidedLogSinkFactory(module);
  }

    @Override
    public LogSink get() {
        return Preconditions.checkNotNull(CoreModule.provideLogSink(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
