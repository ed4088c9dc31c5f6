package unnamed;

/**
 * The media browser's objects, made once from its modules, under the app's component.
 */
public final class ServiceGraph {
    final AppComponent2 appComponent;
    private final PlaybackState playbackState;
    private final SessionCollector sessionCollector;

    ServiceGraph(AppComponent2 appComponent, NetworkModule networkModule, StorageModule storageModule) {
        this.appComponent = appComponent;
        this.playbackState = storageModule.playbackState();
        this.sessionCollector = networkModule.sessionCollector();
    }

    public final PlaybackState playbackState() {
        return this.playbackState;
    }

    public final SessionCollector sessionCollector() {
        return this.sessionCollector;
    }
}
