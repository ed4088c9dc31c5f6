package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Draws one line of text, cut with an ellipsis at the end of its bounds and centred in their
 * height, for a view that draws the line itself instead of holding a text view.
 */
public final class TextLineRenderer {
    /** Where the line is drawn; the view sets them, then calls {@link #updateLayout()}. */
    public final Rect bounds = new Rect();

    private final TextPaint paint;

    /** The line's text; the view sets it, then calls {@link #updateLayout()}. */
    public CharSequence text = "";

    private CharSequence shownText = "";

    private float baseline;

    public TextLineRenderer(TextPaint paint, Context context) {
        this.paint = paint;
    }

    public final void setText(CharSequence text) {
        this.text = text == null ? "" : text;
        updateLayout();
    }

    /** Fits the text to the bounds' width and centres it in their height. */
    public final void updateLayout() {
        this.shownText = TextUtils.ellipsize(this.text == null ? "" : this.text, this.paint, Math.max(0, this.bounds.width()), TextUtils.TruncateAt.END);
        Paint.FontMetrics metrics = this.paint.getFontMetrics();
        this.baseline = this.bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2;
    }

    /** Draws the line in the colour given from now on; returns whether the colour changed. */
    public final boolean updateColor(int color) {
        if (this.paint.getColor() == color) {
            return false;
        }
        this.paint.setColor(color);
        return true;
    }

    public final void draw(Canvas canvas) {
        canvas.drawText(this.shownText, 0, this.shownText.length(), this.bounds.left, this.baseline, this.paint);
    }
}
