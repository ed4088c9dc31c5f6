/*
 * Groups a request with an optional transformer from its raw result to the transformed type, a
 * weakly held callback and a strongly held sticky callback. All of these are kept in
 * package-visible mutable fields.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;

public final class SpongeResultHolder<SpongeResult, TransformedResult> {
    @NonNull Request3<SpongeResult> request;
    @Nullable /*package*/
    WeakReference<ResultCallback2<TransformedResult>> callbackRef;
    @Nullable /*package*/ ResultCallback3<TransformedResult> stickyCallback;
    @Nullable /*package*/ Transformer<SpongeResult, TransformedResult> transformer;

    public SpongeResultHolder(@NonNull final Request3<SpongeResult> request,
                              @Nullable Transformer<SpongeResult, TransformedResult> transformer,
                              @Nullable ResultCallback2<TransformedResult> resultCallback,
                              @Nullable ResultCallback3<TransformedResult> callback) {
        this.request = request;
        // A WeakReference is always created, even for a null callback. callbackRef is therefore
        // non-null after construction, but get() returns null if no callback was given or once the
        // callback has been collected.
        this.callbackRef = new WeakReference<>(resultCallback);
        this.stickyCallback = callback;
        this.transformer = transformer;
    }
}
