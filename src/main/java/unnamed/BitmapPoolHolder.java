/*
 * Wraps a possibly null Glide bitmap pool so it travels as a single object.
 */
package unnamed;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

final class BitmapPoolHolder {
    @Nullable
    final BitmapPool bitmapPool;

    public BitmapPoolHolder(@Nullable BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }
}
