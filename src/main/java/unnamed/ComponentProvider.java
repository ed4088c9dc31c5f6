package unnamed;

import android.content.Context;

/**
 * Hands out the app's component to a part that is given a context.
 */
public final class ComponentProvider {
    public final AppComponent2 component;

    private ComponentProvider(AppComponent2 component) {
        this.component = component;
    }

    public static ComponentProvider get(Context context) {
        return new ComponentProvider(AppContainer.get(context));
    }
}
