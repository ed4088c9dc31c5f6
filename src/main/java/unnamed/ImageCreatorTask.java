package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Composes a feed card's image from several covers: each one, in the order of its position, a
 * square of the image's height, {@link #offset} to the right of the one before, the later over
 * the earlier; then hands the image to its listener.
 */
public final class ImageCreatorTask implements Runnable {
    public static final String TAG = "ImageCreatorTask";

    public interface Listener {
        void onStart();

        void onImageCreated(Bitmap image);

        void onError(Exception e);
    }

    /** The covers by their position. */
    public final SparseArray<Bitmap> bitmaps = new SparseArray<>();
    public final Canvas canvas = new Canvas();
    /** The image drawn into, of the size given. */
    public Bitmap bitmap;
    public int width;
    public int height;
    public int offset;
    public Listener listener;

    /** The card's resources are given; the covers are drawn at the image's own pixels, without them. */
    public ImageCreatorTask(Resources resources) {
    }

    @Override
    public final void run() {
        this.listener.onStart();
        try {
            this.canvas.setBitmap(this.bitmap);
            Rect target = new Rect();
            for (int i = 0; i < this.bitmaps.size(); i++) {
                Bitmap cover = this.bitmaps.valueAt(i);
                target.set(i * this.offset, 0, i * this.offset + this.height, this.height);
                this.canvas.drawBitmap(cover, null, target, null);
            }
            this.listener.onImageCreated(this.bitmap);
        } catch (RuntimeException e) {
            this.listener.onError(e);
        }
    }
}
