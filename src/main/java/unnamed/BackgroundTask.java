package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * A task whose result a {@link TaskRunner} loads off the main thread; it holds its context weakly,
 * so that a task left running does not keep a stopped service.
 */
public abstract class BackgroundTask<T> {
    protected final WeakReference<Context> contextRef;

    protected BackgroundTask(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public abstract T loadInBackground();
}
