/*
 * Dagger factory that yields the Glide RequestManager used as the image loader. get obtains the
 * AppComponent from its provider, passes it to the static CoreModule.provideImageLoader, and
 * throws a NullPointerException if that returns null.
 */
package unnamed;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedImageLoaderFactory implements Factory<RequestManager> {

  private final CoreModule module;
  private final Provider<AppComponent> appComponentProvider;

  private ProvidedImageLoaderFactory(CoreModule module, Provider<AppComponent> appComponentProvider) {
    assert module != null;
    this.module = module;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  public static Factory<RequestManager> create(CoreModule module, Provider<AppComponent> appComponentProvider) {
    return new ProvidedImageLoaderFactory(module, appComponentProvider);
  }

  @Override
  public RequestManager get() {
    // Each call resolves the AppComponent again before asking for the loader.
    return Preconditions.checkNotNull(CoreModule.provideImageLoader(appComponentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
