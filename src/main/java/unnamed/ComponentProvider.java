package unnamed;

import android.content.Context;

/**
 * Hands out the app's component to a part that is given a context.
 */
public final class ComponentProvider {
    public final AppComponent component;
    /** The app's component, which resolves its links. */
    public final AppComponent app;

    private ComponentProvider(AppComponent component) {
        this.component = component;
        this.app = component;
    }

    public static ComponentProvider get(Context context) {
        return new ComponentProvider(AppContainer.get(context));
    }

    public static ComponentProvider from(Context context) {
        return get(context);
    }
}
