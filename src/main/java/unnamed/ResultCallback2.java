package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.garlemex.core.sponge.exceptions.SpongeExceptions;

/**
 * Main callback interface for Sponge results, called on the main thread.
 *
 * @param <T> Result type
 */
public interface ResultCallback2<T> {
    /**
     * @param result the result of the request
     */
    @UiThread
    void onSuccess(@NonNull T result);

    /**
     * Called on failure of a request
     */
    @UiThread
    void onError(@NonNull SpongeExceptions spongeExceptions);

    /**
     * Called when an event is propagated on the main thread
     */
    @UiThread
    void onEvent(int id);

}
