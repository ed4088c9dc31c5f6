package unnamed;

import android.content.Context;

/**
 * Hands out the app's component to a part that is given a context.
 */
public final class ComponentProvider {
    public final AppComponent component;

    private ComponentProvider(AppComponent component) {
        this.component = component;
    }

    public static ComponentProvider get(Context context) {
        return new ComponentProvider(AppContainer.get(context));
    }

    public static ComponentProvider from(Context context) {
        return get(context);
    }
}
