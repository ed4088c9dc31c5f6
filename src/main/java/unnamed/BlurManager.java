/*
 * Lazily created single entry point for blurring. It refuses with BlurException below API level 15
 * and otherwise hands the call to the algorithm held by its BlurEngine.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garlemex.core.image_loading.blur.BlurException;

public final class BlurManager {
    private static BlurManager instance;
    private static boolean supported;

    static {
        // Fixed once when the class loads, since the platform version can't change while the app
        // runs.
        BlurManager.supported = (Build.VERSION.SDK_INT >= 15);
    }

    private BlurEngine blurImpl = new BlurEngine();

    public static BlurManager getInstance() {
        if (BlurManager.instance == null) {
            BlurManager.instance = new BlurManager();
        }
        return BlurManager.instance;
    }

    public static boolean isSupported() {
        return BlurManager.supported;
    }

    @NonNull
    public final Bitmap blur(@NonNull final Bitmap bitmap, @Nullable final Bitmap bitmap2,
                             final int radius, final float scale) throws BlurException {
        if (!BlurManager.supported) {
            throw new BlurException("Blur not available");
        }
        // The int radius widens to the float the algorithm takes.
        return this.blurImpl.algorithm.blur(bitmap, bitmap2, radius, scale);
    }
}
