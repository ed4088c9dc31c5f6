/*
 * Wraps one fixed-size bitmap built from a pixel array.
 */
package unnamed;

import android.graphics.Bitmap;

import lombok.SneakyThrows;

public final class BitmapHolder {
    public Bitmap bitmap;

    private BitmapHolder(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @SneakyThrows
    public static BitmapHolder fromPixels(final int[] pixels) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(pixels, 8, 16, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            // Treated as a failed creation below.
        }
        if (bitmap != null) {
            return new BitmapHolder(bitmap);
        }
        throw new Exception("Wrapper image creation failed !");
    }
}
