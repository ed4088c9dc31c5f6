/*
 * Contract for a blur that runs off the main thread and takes an optional second bitmap, a radius
 * and a scale; it is declared to return a non-null bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

interface BlurAlgorithm {
    @WorkerThread
    @NonNull
    Bitmap blur(@NonNull Bitmap bitmap, @Nullable Bitmap bitmap2, float radius, float scale);
}
