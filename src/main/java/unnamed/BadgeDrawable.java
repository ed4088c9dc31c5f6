package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A badge: a number on a rounded background with a border, over its bounds.
 */
public class BadgeDrawable extends Drawable {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shape = new RectF();
    private final Rect textBounds = new Rect();
    private final int borderWidth;
    private String number = "";

    public BadgeDrawable(int backgroundColor, int textColor, int borderColor, int borderWidth) {
        this.borderWidth = borderWidth;
        this.backgroundPaint.setColor(backgroundColor);
        this.borderPaint.setColor(borderColor);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(borderWidth);
        this.textPaint.setColor(textColor);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The number that the badge shows. */
    public void setNumber(int number) {
        this.number = String.valueOf(number);
        invalidateSelf();
    }

    /** The count that the badge shows: its number. */
    public void setCount(int count) {
        setNumber(count);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        this.shape.set(bounds);
        this.shape.inset(this.borderWidth / 2f, this.borderWidth / 2f);
        float radius = this.shape.height() / 2;
        canvas.drawRoundRect(this.shape, radius, radius, this.backgroundPaint);
        canvas.drawRoundRect(this.shape, radius, radius, this.borderPaint);
        this.textPaint.setTextSize(bounds.height() * 0.6f);
        this.textPaint.getTextBounds(this.number, 0, this.number.length(), this.textBounds);
        canvas.drawText(this.number, bounds.exactCenterX(), bounds.exactCenterY() + this.textBounds.height() / 2f, this.textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.backgroundPaint.setAlpha(alpha);
        this.borderPaint.setAlpha(alpha);
        this.textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.backgroundPaint.setColorFilter(colorFilter);
        this.textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
