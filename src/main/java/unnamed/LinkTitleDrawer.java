package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;

import deezer.android.app.R;

/**
 * The title of a link row ({@code LinkView}), drawn by the row itself on one line within
 * {@link #bounds}, centred in their height and cut with an ellipsis, followed by the number of
 * the link's items in grey where it is shown. The row sets {@link #text} and the bounds, then
 * calls {@link #updateLayout()}.
 */
public final class LinkTitleDrawer {
    public CharSequence text;
    public final Rect bounds = new Rect();

    private final TextPaint paint;
    private final TextPaint countPaint;
    private String count = "";
    private CharSequence shownText = "";
    private float countLeft;
    private float baseline;

    public LinkTitleDrawer(TextPaint paint, Context context) {
        this.paint = paint;
        this.countPaint = new TextPaint(paint);
        this.countPaint.setColor(ContextCompat.getColor(context, R.color.text_nb_item_grey));
    }

    /** Shows the number of items after the title, or none. */
    public final void setItemCount(boolean shown, int count) {
        String text = shown ? " " + count : "";
        if (!text.equals(this.count)) {
            this.count = text;
            updateLayout();
        }
    }

    /** Fits the title, and the count after it, to the bounds' width and centres them in their height. */
    public final void updateLayout() {
        float countWidth = this.countPaint.measureText(this.count);
        this.shownText = TextUtils.ellipsize(this.text == null ? "" : this.text, this.paint,
                Math.max(0, this.bounds.width() - countWidth), TextUtils.TruncateAt.END);
        this.countLeft = this.bounds.left + this.paint.measureText(this.shownText, 0, this.shownText.length());
        Paint.FontMetrics metrics = this.paint.getFontMetrics();
        this.baseline = this.bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2;
    }

    public final void draw(Canvas canvas) {
        canvas.drawText(this.shownText, 0, this.shownText.length(), this.bounds.left, this.baseline, this.paint);
        if (!this.count.isEmpty()) {
            canvas.drawText(this.count, this.countLeft, this.baseline, this.countPaint);
        }
    }
}
