package unnamed;

import android.content.Context;

/**
 * A task that runs with a context, now or once the user is logged in.
 */
public abstract class ContextTask {
    public abstract void execute(Context context);
}
