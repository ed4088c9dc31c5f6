/*
 * Glide bitmap transformation that blurs each bitmap through BlurManager, with a radius scaled to
 * screen density and a fixed scale of 0.45.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.garlemex.core.image_loading.blur.BlurException;

public final class BlurTransformation extends BitmapTransformation {
    private final int blurRadius;
    private final float scale;

    private BlurTransformation(final Context context) {
        super(context);
        // 15 dp is clamped to 0..25 and truncated: density 1.5 gives 22.5, stored as 22, and
        // density 2.0 gives 30, capped at 25.
        this.blurRadius = (int)Math.max(Math.min(15.0f * context.getResources().getDisplayMetrics().density, 25.0f), 0.0f);
        this.scale = 0.45f;
    }

    public BlurTransformation(final Context context, final byte marker) {
        this(context);
    }

    @Override
    public final String getId() {
        // Radius and scale go into the id, so results made with different values get different
        // cache ids.
        if (BlurManager.isSupported()) {
            return "com.garlemex.blurTransformation" + this.blurRadius + "/" + this.scale;
        }
        return "";
    }

    @Override
    protected final Bitmap transform(final BitmapPool bitmapPool, final Bitmap bitmap, final int outWidth, final int outHeight) {
        try {
            final BlurManager instance = BlurManager.getInstance();
            Bitmap bitmap2;
            // The source is offered as the second bitmap only when it is mutable; otherwise that
            // slot gets null.
            if (bitmap.isMutable()) {
                bitmap2 = bitmap;
            }
            else {
                bitmap2 = null;
            }
            // On BlurException, including the unsupported-platform case, the error is logged and
            // null is returned.
            return instance.blur(bitmap, bitmap2, this.blurRadius, this.scale);
        } catch (BlurException ex) {
            ex.getMessage();
            Log2.logError();
            return null;
        }
    }
}
