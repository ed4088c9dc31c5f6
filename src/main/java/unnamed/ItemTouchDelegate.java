package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import deezer.android.app.R;

/**
 * The title of a list row ({@link BaseItemView}), drawn by the row itself within {@link #bounds}
 * on at most as many lines as it was given, cut with an ellipsis: its marker before it, its badge
 * and explicit mark after it, the downloaded mark at its start; dimmed when its content is
 * unavailable, in the accent colour when highlighted. The row sets {@link #text} and the bounds,
 * then calls {@link #updateLayout()}.
 */
public final class ItemTouchDelegate {
    public CharSequence text;
    public final Rect bounds = new Rect();

    private final TextPaint paint;
    private final int maxLines;
    private final int textColor;
    private final int highlightColor;
    private final Drawable downloadedMark;
    @Nullable
    private CharSequence badge;
    @Nullable
    private CharSequence marker;
    private boolean explicit;
    private boolean unavailable;
    private boolean downloaded;
    private boolean highlighted;
    @Nullable
    private StaticLayout layout;

    public ItemTouchDelegate(TextPaint paint, Context context) {
        this(paint, context, 1);
    }

    public ItemTouchDelegate(TextPaint paint, Context context, int maxLines) {
        this.paint = paint;
        this.maxLines = maxLines;
        this.textColor = paint.getColor();
        this.highlightColor = ContextCompat.getColor(context, com.garlemex.core_ui.R.color.blue);
        this.downloadedMark = ContextCompat.getDrawable(context, R.drawable.sync_16);
    }

    public final void setBadge(@Nullable CharSequence badge) {
        this.badge = badge;
        updateLayout();
    }

    public final void setMarker(@Nullable CharSequence marker) {
        this.marker = marker;
        updateLayout();
    }

    /** Returns whether the mark changed (the row then lays the title out again). */
    public final boolean setExplicit(boolean explicit) {
        boolean changed = this.explicit != explicit;
        this.explicit = explicit;
        return changed;
    }

    public final void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
        updateLayout();
    }

    public final void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /** Lays the title out again within the bounds' width. */
    public final void updateLayout() {
        SpannableStringBuilder line = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(this.marker)) {
            line.append(this.marker).append(' ');
        }
        line.append(this.text == null ? "" : this.text);
        if (!TextUtils.isEmpty(this.badge)) {
            line.append(' ').append(this.badge);
        }
        if (this.explicit) {
            line.append(" [E]");
        }
        int width = this.bounds.width() - (this.downloaded ? this.downloadedMark.getIntrinsicWidth() : 0);
        this.layout = width <= 0 ? null : StaticLayout.Builder.obtain(line, 0, line.length(), this.paint, width)
                .setMaxLines(this.maxLines).setEllipsize(TextUtils.TruncateAt.END).setIncludePad(false)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
    }

    /** The text that shows, once laid out. */
    public final CharSequence getShownText() {
        return this.layout == null ? "" : this.layout.getText();
    }

    public final void draw(Canvas canvas) {
        if (this.layout == null) {
            return;
        }
        this.paint.setColor(this.highlighted ? this.highlightColor : this.textColor);
        this.paint.setAlpha(this.unavailable ? 102 : 255);
        int left = this.bounds.left;
        int top = this.bounds.top + (this.bounds.height() - this.layout.getHeight()) / 2;
        if (this.downloaded) {
            int size = this.downloadedMark.getIntrinsicWidth();
            int markTop = this.bounds.centerY() - this.downloadedMark.getIntrinsicHeight() / 2;
            this.downloadedMark.setBounds(left, markTop, left + size, markTop + this.downloadedMark.getIntrinsicHeight());
            this.downloadedMark.draw(canvas);
            left += size;
        }
        canvas.save();
        canvas.translate(left, top);
        this.layout.draw(canvas);
        canvas.restore();
    }
}
