package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;

/**
 * A download's progress as a bar of the given height: the part done in one colour, the rest in
 * the other; nothing while no download runs (0) or once it is done (100).
 */
public final class DownloadProgressDrawable extends Drawable {
    private final Paint donePaint = new Paint();
    private final Paint remainPaint = new Paint();
    private final int height;
    private int progress;

    public DownloadProgressDrawable(int doneColor, int remainColor, int height) {
        this.donePaint.setColor(doneColor);
        this.remainPaint.setColor(remainColor);
        this.height = height;
    }

    public final void setProgress(@IntRange(from = 0, to = 100) int progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    public final int getProgress() {
        return this.progress;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.progress <= 0 || this.progress >= 100) {
            return;
        }
        Rect bounds = getBounds();
        int done = bounds.left + bounds.width() * this.progress / 100;
        canvas.drawRect(bounds.left, bounds.top, done, bounds.bottom, this.donePaint);
        canvas.drawRect(done, bounds.top, bounds.right, bounds.bottom, this.remainPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.donePaint.setAlpha(alpha);
        this.remainPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.donePaint.setColorFilter(colorFilter);
        this.remainPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
