/*
 * Draws a rounded rectangle of the fill color across the output, then draws the source over it as
 * a centered circle at 70% of the output size. One per-thread Paint serves both layers, so its
 * shader is cleared for the fill and set again for the circle. The source must be non-null because
 * its size is read directly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.support.annotation.ColorInt;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class RoundGreyTransformation extends BitmapTransformation {

	private final int borderColor;
	private final int borderWidth;

	private final int cornerRadius;

	private @ColorInt int fillColor;

	private final Paint borderPaint;

	/**
	 * Use thread local for drawing, so we don't have to create very frequently new
	 * instances.
	 */
	private final ThreadLocal<Paint> paintHolder = new ThreadLocal<Paint>() {

		@Override
		protected Paint initialValue() {
			return new Paint(Paint.ANTI_ALIAS_FLAG);
		}
	};

	public RoundGreyTransformation(Context context, @ColorInt int fillColor,
			int cornerRadius,
			@ColorInt int borderColor) {
		super(context);

		this.fillColor = fillColor;

		this.cornerRadius = cornerRadius;

		this.borderWidth = 0;
		this.borderColor = borderColor;

		// Create the border paint
		this.borderPaint = new Paint();
		this.borderPaint.setStyle(Style.STROKE);
		this.borderPaint.setStrokeWidth(this.borderWidth);
		this.borderPaint.setColor(this.borderColor);
		this.borderPaint.setAntiAlias(true);
	}

	@Override
	public String getId() {
		// Corner radius, border width, border color and fill color are all in the key, so
		// instances differing in any of them are cached separately.
		return "com.garlemex." + "RoundGreyTransformation" + this.cornerRadius + "/"
				+ this.borderWidth + "/" + this.borderColor + "/" + this.fillColor;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int width,
			int height) {
		Paint paint = this.paintHolder.get();
		Bitmap result = BitmapHelper.obtainBitmap(pool, width, height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);

		// Draw fill color background
		paint.setShader(null);
		// The shader was cleared just above because this thread's paint still holds the
		// BitmapShader from the previous call's circle; with that shader left in place, this fill
		// would paint that image instead of the color.
		paint.setColor(this.fillColor);
		canvas.save();

		// Scaling source coordinates to the output makes the rect fill the output while the corner
		// radius stays in source pixels. Radius 10 with a 100x100 source in a 200x200 output draws
		// corners of 20.
		canvas.scale(((float) width) / toTransform.getWidth(),
				((float) height) / toTransform.getHeight());
		canvas.drawRoundRect(
				new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()),
				this.cornerRadius, this.cornerRadius, paint);
		canvas.restore();

		paint.setShader(
				new BitmapShader(toTransform, TileMode.CLAMP, TileMode.CLAMP));

		//Circle
		float scaleX = ((float) width) / toTransform.getWidth();
		float scaleY = ((float) height) / toTransform.getHeight();
		canvas.save();

		// Ratio = .7f
		float ratio = 1 - .3f;
		// The circle is centered at 70% size: shift by 15% of each side, then scale by 0.7 times
		// the fit scale. With scaleX 2, a circle of radius 50 in a 100x100 source ends up with
		// radius 70 in a 200x200 output.
		canvas.translate(width * (1 - ratio) / 2.0f, height * (1 - ratio) / 2.0f);
		canvas.scale(scaleX * ratio, scaleY * ratio);
		canvas.drawCircle(toTransform.getWidth() / 2, toTransform.getHeight() / 2,
				toTransform.getWidth() / 2,
				paint);
		canvas.restore();

		// Paint border
		if (this.borderWidth > 0) {
			canvas.drawCircle(width / 2, height / 2,
					(width / 2) * ratio + this.borderWidth / 2,
					this.borderPaint);
		}

		return result;
	}
}
