/*
 * Dagger factory that supplies the RemoteApi by calling the static CoreModule.provideRemoteApi on
 * each get and rejecting a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedRemoteApiFactory implements Factory<RemoteApi> {

  private final CoreModule module;

  private ProvidedRemoteApiFactory(CoreModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<RemoteApi> create(CoreModule module) {
    // The constructor is private, so instances are made only through create.
    return new ProvidedRemoteApiFactory(module);
  }

  @Override
  public RemoteApi get() {
      return Preconditions.checkNotNull(
              CoreModule.provideRemoteApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
