package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * The request layer's component: it takes the app's objects from the parent component, each when
 * first asked for.
 */
public final class ApplicationComponent {
    private final Provider<AppComponent> appComponentProvider;
    private final Provider<AppComponents> appComponentsProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ConnectionMonitor> connectionMonitorProvider;
    private final Provider<RemoteApi> remoteApiProvider;

    public ApplicationComponent(ApplicationComponentModule module) {
        this.appComponentProvider = new AppComponentProvider(this, module);
        this.appComponentsProvider = new AppComponentsProvider(this, module);
        this.contextProvider = new ContextProvider(this, module);
        this.connectionMonitorProvider = new ConnectionMonitorProvider(this, module);
        this.remoteApiProvider = new RemoteApiProvider(this, module);
        this.objectMapperProviderProvider = new ApplicationObjectMapperProvider(this, module);
        this.percentageProviderProvider = new PercentageProviderProvider(this, module);
    }

    public final Provider<AppComponent> appComponentProvider() {
        return this.appComponentProvider;
    }

    public final Provider<AppComponents> appComponentsProvider() {
        return this.appComponentsProvider;
    }

    public final Provider<Context> contextProvider() {
        return this.contextProvider;
    }

    public final Provider<ConnectionMonitor> connectionMonitorProvider() {
        return this.connectionMonitorProvider;
    }

    public final Provider<RemoteApi> remoteApiProvider() {
        return this.remoteApiProvider;
    }

    private final Provider<ObjectMapperProvider> objectMapperProviderProvider;

    public final Provider<ObjectMapperProvider> objectMapperProviderProvider() {
        return this.objectMapperProviderProvider;
    }

    private final Provider<PercentageProvider> percentageProviderProvider;

    public final Provider<PercentageProvider> percentageProviderProvider() {
        return this.percentageProviderProvider;
    }

    private final Provider<ComponentBuilderContract> componentBuilderProvider = new ComponentBuilderProvider(this);

    /** The player's module: it makes the request component from a builder of this component. */
    private final ComponentModule componentModule = new ComponentModule();

    private final Provider<ComponentContract> componentContractProvider = ProvidesComponentContractFactory.create(this.componentModule, this.componentBuilderProvider);

    /** The request component (its managers of the API's requests): a new one on each get(). */
    public final Provider<ComponentContract> componentContractProvider() {
        return this.componentContractProvider;
    }
}
