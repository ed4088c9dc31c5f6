package unnamed;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Static utility class for bitmap manipulation.
 */
public final class BitmapHelper {

    /**
     * Returns a compatible (same dimension, size and config) bitmap from the pool.
     * If it is not present in the pool, a new one is created.
     *
     * @param bitmapPool the pool to get the bitmap
     * @param width      the bitmap width
     * @param height     the bitmap height
     * @param config     the bitmap config
     * @return a non-null bitmap
     */
    @NonNull
    public static Bitmap obtainBitmap(@Nullable BitmapPool bitmapPool, int width, int height, Config config) {
        // A null pool is accepted, and a new bitmap is then always created.
        Bitmap result = null;
        if(bitmapPool != null) {
            result = bitmapPool.get(width, height, config);
        }

        if (result == null) {
            // The pool returns null when it has no matching bitmap; createBitmap throws rather
            // than returning null, so the result is never null.
            result = Bitmap.createBitmap(width, height, config);
        }
        return result;
    }

    /**
     * Scale a bitmap, possibly using one from bitmap pool.
     *
     * @param bitmapPool the pool to get the bitmap
     * @param bitmap     the bitmap to scale
     * @param width      the final bitmap width
     * @param height     the final bitmap height
     * @return the scaled bitmap
     */
    @NonNull
    public static Bitmap scaleBitmap(final @Nullable BitmapPool bitmapPool, final Bitmap bitmap, int width, int height) {
        // Takes the source config, so the source has to have a non-null config for the pool lookup
        // and the creation to work.
        Bitmap result = obtainBitmap(bitmapPool, width, height, bitmap.getConfig());

        // Float division, for example 50 / 200 = 0.25, so the whole source maps onto the target
        // size.
        float widthRatio = (float) width / bitmap.getWidth();
        float heightRatio = (float) height / bitmap.getHeight();

        Canvas canvas = new Canvas(result);
        canvas.scale(widthRatio, heightRatio);
        canvas.drawBitmap(bitmap, 0, 0, new Paint());

        return result;
    }
}
