package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.bumptech.glide.request.target.Target;

/**
 * Supplies cover bitmaps for content items and reports results through a callback.
 */
public interface CoverProvider {

    /**
     * Callback for cover handling from CoverProvider
     */
    interface CoverCallback {

        /**
         * May be called with the error bitmap and then followed by onCoverFailed for the same
         * request.
         */
        void onCoverReady(@NonNull ContentItem track, Target<Bitmap> target, Bitmap resource);

        void onCoverFailed(@NonNull ContentItem track, Target<Bitmap> target, Exception e);

    }

    /**
     * This method MUST be called from non UI thread.
     *
     * @param track The provided {@link ContentItem} for which the cover is needed.
     * @param errorBitmap A provided {@link Bitmap} for this request in case of error downloading it.
     * @param width Width of the needed {@link Bitmap}.
     * @param height Height of the needed {@link Bitmap}.
     * @param callback This callback will be filled with the bitmap.
     */
    @WorkerThread
    void requestCover(@NonNull ContentItem track, @NonNull CoverCallback callback, @NonNull Bitmap errorBitmap, int width, int height);

    /**
     * Clear main reference to any bitmap asked to repository.
     */
    void clear();

}
