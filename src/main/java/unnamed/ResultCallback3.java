/*
 * Callback whose success method is annotated for a worker thread and whose error method for the UI
 * thread.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.annotation.WorkerThread;

import com.garlemex.core.sponge.exceptions.SpongeExceptions;

public interface ResultCallback3<T> {
    @WorkerThread
    void onSuccess(@NonNull final T content);

    @UiThread
    void onError(@NonNull final SpongeExceptions exception);
}
