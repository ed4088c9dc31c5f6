package unnamed;

import android.content.Context;

/**
 * Supplies the Context held by the parent component to the application component's graph.
 */
final class ContextProvider
        implements InjectionFactory<Context> {
    private final AppComponent2 parentComponent;

    ContextProvider(ApplicationComponent applicationComponent, ApplicationComponentModule applicationComponentModule) {
        this.parentComponent = applicationComponentModule.parentComponent;
    }

    @Override
    public final Object get() {
        // A null Context from the parent fails here instead of reaching the objects that depend on
        // it.
        return NullChecks.checkNotNull(this.parentComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
}
