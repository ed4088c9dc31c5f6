/*
 * Assembles a DefaultMediaController from the Context, ConnectionMonitor, AppComponent, request
 * component and play queue providers. get() fetches each dependency once, then builds the helpers
 * the controller needs: a SynchroController over the component's synchro manager, a DataRepository
 * with a new StreamingQualityChooser, and a ContentLoader over the content manager plus the
 * AppComponent's cache and executor. Every call creates a new controller and new helpers.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesMediaControllerFactory implements Factory<MediaController> {
    private static final boolean assertionsDisabled;
    private final ComponentModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ConnectionMonitor> connectionMonitorProvider;
    private final Provider<AppComponent> appComponentProvider;
    private final Provider<ComponentContract> componentContractProvider;
    private final Provider<PlayQueue> playQueueProvider;

    private ProvidesMediaControllerFactory(ComponentModule componentModule, Provider<Context> provider, Provider<ConnectionMonitor> provider2, Provider<AppComponent> provider3, Provider<ComponentContract> provider4, Provider<PlayQueue> provider5) {
        if (!assertionsDisabled && componentModule == null) {
            throw new AssertionError();
        }
        module = componentModule;
        // Assertion-only null checks; with assertions off a null provider fails with
        // NullPointerException when get() first calls it.
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        contextProvider = provider;
        if (!assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        connectionMonitorProvider = provider2;
        if (!assertionsDisabled && provider3 == null) {
            throw new AssertionError();
        }
        appComponentProvider = provider3;
        if (!assertionsDisabled && provider4 == null) {
            throw new AssertionError();
        }
        componentContractProvider = provider4;
        if (!assertionsDisabled && provider5 == null) {
            throw new AssertionError();
        }
        playQueueProvider = provider5;
    }

    public static Factory<MediaController> create(ComponentModule componentModule, Provider<Context> provider, Provider<ConnectionMonitor> provider2, Provider<AppComponent> provider3, Provider<ComponentContract> provider4, Provider<PlayQueue> provider5) {
        return new ProvidesMediaControllerFactory(componentModule, provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public final MediaController get() {
        // All five providers are called before any helper is built, in field order.
        Context context = this.contextProvider.get();
        ConnectionMonitor connectionMonitor = this.connectionMonitorProvider.get();
        AppComponent appComponent = this.appComponentProvider.get();
        // The same component supplies both the synchro and content managers, so both helpers work
        // against one request component.
        ComponentContract component = this.componentContractProvider.get();
        PlayQueue playQueue = this.playQueueProvider.get();
        SynchroController synchroController = new SynchroController(context, component.getSynchroRequestManager());
        DataRepository dataRepository = new DataRepository(context, new StreamingQualityChooser());
        // contentCache and contentExecutor are read as fields of the AppComponent at this moment;
        // the controller gets the play queue obtained above, not a new one.
        return Preconditions.checkNotNull(new DefaultMediaController(context, connectionMonitor, new ContentLoader(context, component.getContentRequestManager(), appComponent.contentCache, appComponent.contentExecutor), synchroController, dataRepository, playQueue), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        assertionsDisabled = !ProvidesMediaControllerFactory.class.desiredAssertionStatus();
    }
}
