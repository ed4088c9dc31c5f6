package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the GoogleApiClient of the TabBarUiModule.
 */
public final class UiModuleGoogleApiClientFactory implements Factory<GoogleApiClient> {
    private final TabBarUiModule module;

    private UiModuleGoogleApiClientFactory(TabBarUiModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<GoogleApiClient> create(TabBarUiModule module) {
        return new UiModuleGoogleApiClientFactory(module);
    }

    @Override
    public final GoogleApiClient get() {
        return Preconditions.checkNotNull(this.module.provideGoogleApiClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
