package unnamed;

import android.content.Context;

/** Opens the default destination of a request: what its config's handler opens. */
public final class FallbackNavigationAction extends NavigationAction {
    private final RequestConfig config;

    public FallbackNavigationAction(RequestConfig config) {
        this.config = config;
    }

    @Override
    public final void navigate(Context context) {
        this.config.handler.handle(context);
    }
}
