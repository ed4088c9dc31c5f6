/*
 * Dagger factory that builds a ConnectionMonitor on every get: it takes a Context from its
 * provider, passes it to the static CoreModule.provideConnectionMonitor, and rejects a null result
 * with a NullPointerException.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedConnectionMonitorFactory implements Factory<ConnectionMonitor> {

  private final CoreModule module;
  private final Provider<Context> contextProvider;

  private ProvidedConnectionMonitorFactory(CoreModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    // This assert is skipped unless JVM assertions are on, so a null provider would only fail
    // later, inside get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<ConnectionMonitor> create(CoreModule module, Provider<Context> contextProvider) {
    return new ProvidedConnectionMonitorFactory(module, contextProvider);
  }

  @Override
  public ConnectionMonitor get() {
    return Preconditions.checkNotNull(CoreModule.provideConnectionMonitor(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
