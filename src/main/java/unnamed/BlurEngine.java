package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * The blur of the app's images: a box blur, across then down, over the bitmap's pixels, whose
 * colours are then multiplied by the scale (below 1 darkens them). The result goes into the second
 * bitmap when it is a mutable one of the same size, else into a new bitmap.
 */
final class BlurEngine {

    final BlurAlgorithm algorithm = new BlurAlgorithm() {
        @NonNull
        @Override
        public Bitmap blur(@NonNull Bitmap bitmap, @Nullable Bitmap bitmap2, float radius, float scale) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int size = Math.max(1, Math.round(radius));
            pixels = pass(pass(pixels, width, height, size, 1, width), width, height, size, width, 1);
            for (int i = 0; i < pixels.length; i++) {
                int pixel = pixels[i];
                pixels[i] = Color.argb(Color.alpha(pixel), (int) (Color.red(pixel) * scale),
                        (int) (Color.green(pixel) * scale), (int) (Color.blue(pixel) * scale));
            }
            Bitmap result = bitmap2;
            if (result == null || !result.isMutable() || result.getWidth() != width || result.getHeight() != height) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            return result;
        }
    };

    /**
     * One pass: each pixel becomes the mean of the pixels within size steps of it, a step being
     * one pixel across (step 1, lines of width) or down (step width, lines of 1).
     */
    private static int[] pass(int[] pixels, int width, int height, int size, int step, int lineStep) {
        int[] out = new int[pixels.length];
        int lines = step == 1 ? height : width;
        int length = step == 1 ? width : height;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int j = Math.max(0, i - size); j <= Math.min(length - 1, i + size); j++, n++) {
                    int pixel = pixels[start + j * step];
                    a += Color.alpha(pixel);
                    r += Color.red(pixel);
                    g += Color.green(pixel);
                    b += Color.blue(pixel);
                }
                out[start + i * step] = Color.argb(a / n, r / n, g / n, b / n);
            }
        }
        return out;
    }
}
