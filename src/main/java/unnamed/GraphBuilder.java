package unnamed;

/**
 * Builds the media browser's {@link ServiceGraph} from the app's component and its modules.
 */
public final class GraphBuilder {
    private AppComponent2 appComponent;
    private NetworkModule networkModule;
    private StorageModule storageModule;

    private GraphBuilder() {
    }

    public static GraphBuilder builder() {
        return new GraphBuilder();
    }

    public final GraphBuilder appComponent(AppComponent2 appComponent) {
        this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
        return this;
    }

    public final GraphBuilder networkModule(NetworkModule networkModule) {
        this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
        return this;
    }

    public final GraphBuilder storageModule(StorageModule storageModule) {
        this.storageModule = dagger.internal.Preconditions.checkNotNull(storageModule);
        return this;
    }

    public final ServiceGraph build() {
        if (this.appComponent == null) {
            throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
        }
        return new ServiceGraph(this.appComponent,
                this.networkModule != null ? this.networkModule : new NetworkModule(),
                this.storageModule != null ? this.storageModule : new StorageModule());
    }
}
