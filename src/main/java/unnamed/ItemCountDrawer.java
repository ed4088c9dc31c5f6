package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * A count label drawn by a row itself ({@code LinkView} in tablet mode): its {@link #text} on one
 * line at the right of {@link #bounds}, centred in their height. The row sets the bounds, then
 * calls {@link #updateLayout()}.
 */
public final class ItemCountDrawer {
    public CharSequence text = "";
    public final Rect bounds = new Rect();

    private final TextPaint paint;
    private float left;
    private float baseline;

    public ItemCountDrawer(TextPaint paint) {
        this.paint = paint;
    }

    public final void updateLayout() {
        CharSequence text = this.text == null ? "" : this.text;
        this.left = this.bounds.right - this.paint.measureText(text, 0, text.length());
        Paint.FontMetrics metrics = this.paint.getFontMetrics();
        this.baseline = this.bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2;
    }

    public final void draw(Canvas canvas) {
        if (!TextUtils.isEmpty(this.text)) {
            canvas.drawText(this.text, 0, this.text.length(), this.left, this.baseline, this.paint);
        }
    }
}
