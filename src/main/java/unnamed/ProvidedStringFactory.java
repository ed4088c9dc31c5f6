/*
 * Dagger factory that derives a String from another String provider and a LogSink. Both are read
 * on every get and passed to the static CoreModule.provideString, and a null result throws a
 * NullPointerException with the provides-method message.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedStringFactory implements Factory<String>  {

  private final CoreModule module;
  private final Provider<String> stringProvider;
  private final Provider<LogSink> logSinkProvider;

  private ProvidedStringFactory(CoreModule module, Provider<String> stringProvider, Provider<LogSink> logSinkProvider) {
      assert module != null;
      this.module = module;
      assert stringProvider != null;
      this.stringProvider = stringProvider;
      assert logSinkProvider != null;
      this.logSinkProvider = logSinkProvider;
  }

  public static Factory<String> create(CoreModule module, Provider<String> stringProvider, Provider<LogSink> logSinkProvider) {
      return new ProvidedStringFactory(module, stringProvider, logSinkProvider);
  }

  @Override public String get() {
      // The string provider is queried before the log sink provider, following argument order.
      return Preconditions.checkNotNull(
          CoreModule.provideString(stringProvider.get(), logSinkProvider.get()),
              "Cannot return null from a non-@Nullable @Provides method");
  }

}
