/*
 * Scales the source to cover the area inside an optional border, centers it, and paints it through
 * a BitmapShader into either a circle (corner radius -1) or a rounded rectangle, then strokes the
 * border when one is configured. A PaintEffect adjusts the drawing paint and is part of the cache
 * key. A null source yields null and releases the output bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Transformation that center-crops the image into the output size, keeping its aspect
 * ratio, and rounds corners.
 */
public final class RoundCropTransformation extends BitmapTransformation {

	private final int cornerRadius;
	private final int borderWidth;
	private final int borderColor;
	private final Paint borderPaint;

	private final PaintEffect colorEffect;

	/**
	 * Each thread gets its own paint for this instance. The instance's effect never changes, so
	 * apply leaves the same state on every call, while the shader is replaced each time.
	 */
	private final ThreadLocal<Paint> paintHolder = new ThreadLocal<Paint>() {

		@Override
		protected Paint initialValue() {
			return new Paint(Paint.ANTI_ALIAS_FLAG);
		}
	};

	/**
	 * Use a color effect
	 * 
	 * @param cornerRadius radius in pixels of the round corner
	 * @param colorEffect Effect to apply
	 */
	public static RoundCropTransformation create(@NonNull Context context, int cornerRadius,
			@NonNull PaintEffect colorEffect) {
		// A border width of 0 leaves borderPaint null, so no stroke is drawn.
		return new RoundCropTransformation(context, cornerRadius, 0, 0, colorEffect);
	}

	/**
	 * Use a border color. If there is a border, the displayment bounds will shrink
	 * 
	 * @param cornerRadius radius in pixels of the round corner
	 * @param borderWidth thickness of the border in pixels
	 * @param borderColor color of the border
	 */
	public static RoundCropTransformation create(@NonNull Context context, int cornerRadius,
			int borderWidth, @ColorInt int borderColor, @NonNull PaintEffect colorEffect) {
		return new RoundCropTransformation(context, cornerRadius, borderWidth, borderColor,
				colorEffect);
	}

	private RoundCropTransformation(@NonNull Context context, int cornerRadius,
			int borderWidth, @ColorInt int borderColor, @NonNull PaintEffect colorEffect) {
		super(context);

		this.colorEffect = colorEffect;
		this.cornerRadius = cornerRadius;
		this.borderWidth = borderWidth;
		this.borderColor = borderColor;

		// Create the border if needed
		if (this.borderWidth > 0) {
			this.borderPaint = new Paint();
			this.borderPaint.setStyle(Style.STROKE);
			this.borderPaint.setStrokeWidth(this.borderWidth);
			this.borderPaint.setColor(this.borderColor);
			this.borderPaint.setAntiAlias(true);
		} else {
			this.borderPaint = null;
		}
	}

	@Override
	public String getId() {
		// The effect's key is included, so the same geometry with different effects is cached
		// separately; IDENTITY adds an empty key.
		return "com.garlemex.core.legacy.graphics.transformation"
				+ ".RoundCropTransformation" + "-" + this.colorEffect.getCacheKey() + "/"
				+ this.cornerRadius + "/" +
				this.borderWidth + "/" + this.borderColor;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int width, int height) {

		Bitmap bitmap = null;
		Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}
		int cornerRadius = this.cornerRadius;

		if (toTransform == null) {
			bitmap = null;
		} else {
			Canvas canvas = new Canvas(result);
			Matrix m = new Matrix();

			float newWidth = width - this.borderWidth * 2;
			float newHeight = height - this.borderWidth * 2;

			float scale;
			float dx;
			float dy;
			// This cross-multiplied aspect test avoids division. It is true when the source is
			// relatively wider than the target, so the source is scaled to fill the height and
			// centered horizontally, cropping the sides. Example: a 400x200 source into 100x100
			// with no border gives 40000 > 20000, scale 0.5, scaled width 200, dx = (100-200)*0.5
			// = -50 and dy = 0.
			if (toTransform.getWidth() * height > toTransform.getHeight()
					* (width - this.borderWidth * 2)) {
				scale = newHeight / toTransform.getHeight();
				dx = this.borderWidth
						+ (newWidth - toTransform.getWidth() * scale) * 0.5f;
				dy = this.borderWidth;
			} else {
				scale = newWidth / toTransform.getWidth();
				dx = this.borderWidth;
				dy = this.borderWidth
						+ (newHeight - toTransform.getHeight() * scale) * 0.5f;
			}

			m.setScale(scale, scale);

			float roundDx = 0.5f;
			float roundDy = 0.5f;

			// Adding 0.5 before the int cast snaps the offset to whole pixels.
			m.postTranslate((int) (dx + roundDx), (int) (dy + roundDy));
			BitmapShader shader = new BitmapShader(toTransform, TileMode.CLAMP,
					TileMode.CLAMP);
			shader.setLocalMatrix(m);

			Paint paint = this.paintHolder.get();
			paint.setShader(shader);
			this.colorEffect.apply(paint);

			// Draw the image inside the shape
			if (cornerRadius == -1) { // "Circle" corner
				// The radius comes from the width only and is inset by the border width, so the
				// image stays inside the stroke.
				canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2,
						canvas.getWidth() / 2 - this.borderWidth, paint);
			} else {
				RectF canvasRect = new RectF(this.borderWidth, this.borderWidth,
						canvas.getWidth() - this.borderWidth,
						canvas.getHeight() - this.borderWidth);
				// The corner radius is reduced by the same inset, so the inner curve follows the
				// border's curve.
				canvas.drawRoundRect(canvasRect, cornerRadius - this.borderWidth,
						cornerRadius - this.borderWidth, paint);
			}

			// Paint border
			if (this.borderPaint != null) {
				if (cornerRadius == -1) { // "Circle" corner
					canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2,
							(canvas.getWidth() / 2), this.borderPaint);
				} else {
					// A stroke is centered on its path, so insetting by half its width puts the
					// outer edge on the bitmap edge. A width of 4 gives offset 2 and a stroke
					// covering 0 to 4.
					int offset = this.borderWidth / 2;
					RectF borderRect = new RectF(offset, offset, canvas.getWidth()
							- offset,
							canvas.getHeight() - offset);
					canvas.drawRoundRect(borderRect, cornerRadius - offset,
							cornerRadius - offset, this.borderPaint);
				}
			}
			bitmap = result;
		}

		// result is unused only when the source was null. It then goes back to the pool, or is
		// recycled if the pool refuses it.
		if (result != null && result != bitmap) {
			if (!pool.put(result)) {
				result.recycle();
			}
		}

		return bitmap;
	}
}
