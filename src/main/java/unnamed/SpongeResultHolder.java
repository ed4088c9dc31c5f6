package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Holds a request with its optional transformer and result listeners.
 */
public final class SpongeResultHolder<SpongeResult, TransformedResult> {
    @NonNull SpongeRequest<SpongeResult> request;
    @Nullable /*package*/
    WeakReference<ResultListener<TransformedResult>> resultCallbackRef;
    @Nullable /*package*/ ResultCallback<TransformedResult> callback;
    @Nullable /*package*/ Transformer<SpongeResult, TransformedResult> transformer;

    public SpongeResultHolder(@NonNull final SpongeRequest<SpongeResult> request,
                              @Nullable Transformer<SpongeResult, TransformedResult> transformer,
                              @Nullable ResultListener<TransformedResult> resultCallback,
                              @Nullable ResultCallback<TransformedResult> callback) {
        this.request = request;
        // Only a weak reference to the listener is kept, so it may be cleared before the result
        // arrives; a null listener gives a reference whose get() is null.
        this.resultCallbackRef = new WeakReference<>(resultCallback);
        // This callback is held strongly, unlike the listener above.
        this.callback = callback;
        this.transformer = transformer;
    }
}
