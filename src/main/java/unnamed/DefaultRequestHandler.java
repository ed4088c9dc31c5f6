package unnamed;

import android.content.Context;

/** The default destination of a request: home. */
public class DefaultRequestHandler {
    public void handle(Context context) {
        new DoneNavigationAction.Builder().build().navigate(context);
    }
}
