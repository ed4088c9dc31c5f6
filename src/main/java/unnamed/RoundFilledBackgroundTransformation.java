/*
 * Paints a rounded rectangle of one fill color over the whole output, then draws the source as a
 * circle at 70% of the output size, centered over it. The source must be non-null because its size
 * is read directly. The output comes from BitmapHelper.obtainBitmap, and the circle uses a
 * per-thread Paint whose shader is replaced on each call.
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

public final class RoundFilledBackgroundTransformation extends BitmapTransformation {

	private final int cornerRadius;

	private final Paint fillPaint;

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

	public RoundFilledBackgroundTransformation(Context context, int cornerRadius,
			@ColorInt int fillColor) {
		super(context);

		this.cornerRadius = cornerRadius;

		// Create the fill paint
		this.fillPaint = new Paint();
		this.fillPaint.setStyle(Style.FILL);
		this.fillPaint.setColor(fillColor);
		this.fillPaint.setAntiAlias(true);
	}

	@Override
	public String getId() {
		// The fill colour is in the key, so instances differing only by colour keep separate
		// cached results.
		return "com.garlemex." + "RoundFilledBackgroundTransformation" + this.cornerRadius
				+ "_" + this.fillPaint.getColor();
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
			int outHeight) {
		Paint paint = this.paintHolder.get();

		Bitmap result = BitmapHelper.obtainBitmap(pool, outWidth,
				outHeight, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(result);

		// This rect covers the full output, and the corner radius is in output pixels.
		canvas.drawRoundRect(new RectF(0, 0, outWidth, outHeight), this.cornerRadius,
				this.cornerRadius, this.fillPaint);

		// Only the shader is ever set on this paint, so replacing it here fully resets what the
		// previous call on this thread left.
		paint.setShader(
				new BitmapShader(toTransform, TileMode.CLAMP, TileMode.CLAMP));

		//Circle
		float scaleX = ((float) outWidth) / toTransform.getWidth();
		float scaleY = ((float) outHeight) / toTransform.getHeight();
		canvas.save();

		float ratio = 1 - .3f;
		// Shifting by 15% of each side and scaling by 0.7 times the fit scale centers the circle.
		// A 100x100 source in a 200x200 output gets scale 1.4, so the circle at (50,50) with
		// radius 50 maps to (100,100) with radius 70, leaving a 30-pixel margin of fill.
		canvas.translate(outWidth * (1 - ratio) / 2.0f, outHeight * (1 - ratio) / 2.0f);
		canvas.scale(scaleX * ratio, scaleY * ratio);
		canvas.drawCircle(toTransform.getWidth() / 2, toTransform.getHeight() / 2,
				toTransform.getWidth() / 2,
				paint);
		canvas.restore();

		return result;
	}
}
