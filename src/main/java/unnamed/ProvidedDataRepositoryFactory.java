/*
 * Dagger factory for DataRepository. On every get it passes a Context and a
 * StreamingQualityChooser to the static CoreModule.provideDataRepository and rejects a null
 * result. As the types show, localDataSourceProvider supplies the Context and
 * remoteDataSourceProvider supplies the StreamingQualityChooser.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedDataRepositoryFactory implements Factory<DataRepository> {

  private final CoreModule module;
  private final Provider<Context> localDataSourceProvider;
  private final Provider<StreamingQualityChooser> remoteDataSourceProvider;

  private ProvidedDataRepositoryFactory(CoreModule module, Provider<Context> localDataSourceProvider, Provider<StreamingQualityChooser> remoteDataSourceProvider) {
    assert module != null;
    this.module = module;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  public static Factory<DataRepository> create(CoreModule module, Provider<Context> localDataSourceProvider, Provider<StreamingQualityChooser> remoteDataSourceProvider) {
    return new ProvidedDataRepositoryFactory(module, localDataSourceProvider, remoteDataSourceProvider);
  }

  @Override public DataRepository get() {
    // The Context is fetched first, then the chooser, matching the parameter order of
    // provideDataRepository.
    return Preconditions.checkNotNull(
        CoreModule.provideDataRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
