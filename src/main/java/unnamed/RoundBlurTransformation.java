/*
 * Builds an output bitmap with a blurred, round-cornered background and draws the source over it
 * as a circle at 70% of the output size, centered. The background comes from a quarter-size copy
 * that is blurred; if blurring throws, the full-size source is darkened by half and used instead.
 * One thread-local Paint carries each layer's shader in turn, and the quarter-size copy goes back
 * to the pool once all drawing is done.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.support.annotation.ColorInt;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.garlemex.core.image_loading.blur.BlurException;

public final class RoundBlurTransformation extends BitmapTransformation {
	private final float blurSigma;
	private final int borderColor;
	private final int borderWidth;

	private final int blurRadius;
	private final int radius;

	private final float darkenFactor;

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

	public RoundBlurTransformation(Context context, int cornerRadius,
			@ColorInt int borderColor) {
		super(context);

		this.radius = cornerRadius;

		this.borderWidth = 0;
		this.blurRadius = 15;
		this.blurSigma = .9f;
		this.borderColor = borderColor;
		this.darkenFactor = 0.5f;

		// Create the border paint
		this.borderPaint = new Paint();
		this.borderPaint.setStyle(Style.STROKE);
		this.borderPaint.setStrokeWidth(this.borderWidth);
		this.borderPaint.setColor(this.borderColor);
		this.borderPaint.setAntiAlias(true);
	}

	@Override
	public String getId() {
		return "com.garlemex." + "RoundBlurTransformation" + this.radius + "/"
				+ this.borderWidth + "/" + this.borderColor + "/" + this.blurSigma
				+ "/" + this.blurRadius;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
			int outHeight) {
		Paint paint = this.paintHolder.get();

		Bitmap result = BitmapHelper.obtainBitmap(pool, outWidth, outHeight,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(result);

		// Create a background bitmap with blur effect
		Bitmap blurBitmap = BitmapHelper.scaleBitmap(pool, toTransform,
				(int) (outWidth * .25f), (int) (outHeight * .25f));

		boolean blurSucceed = false;
		try {
			// The same bitmap is both source and destination. A BlurException is logged and
			// selects the darkened fallback below.
			BlurManager.getInstance().blur(blurBitmap, blurBitmap, blurRadius,
					blurSigma);
			blurSucceed = true;
		} catch (BlurException e) {
			Log2.logError();
			blurSucceed = false;
		}

		// Draw background with blur effect or darken background if blur failed
		if (blurSucceed) {
			paint.setShader(
					new BitmapShader(blurBitmap, TileMode.CLAMP, TileMode.CLAMP));

			// Scale 1/4
			canvas.save();
			// Drawing at quarter size under a 4x scale makes the small blurred bitmap cover the
			// whole output without a full-size copy. For a 200x200 output with radius 20, the
			// 50x50 rect with corner 5 becomes 200x200 with corner 20.
			canvas.scale(4, 4);
			canvas.drawRoundRect(new RectF(0, 0, outWidth * 0.25f, outHeight * 0.25f),
					this.radius * .25f, this.radius * .25f, paint);
			canvas.restore();
		} else {
			paint.setShader(
					new BitmapShader(toTransform, TileMode.CLAMP, TileMode.CLAMP));

			// Darken
			ColorMatrix cm = new ColorMatrix();
			cm.setScale(this.darkenFactor, this.darkenFactor, this.darkenFactor, 1);
			paint.setColorFilter(new ColorMatrixColorFilter(cm));

			float ratio = 1.0f;
			canvas.save();
			// Maps source pixel coordinates onto the output so the rect spans the whole output. A
			// ratio of 1 leaves the scale unchanged. The corner radius here is in source pixels
			// and stretches with the scale.
			canvas.scale((outWidth / ratio) / toTransform.getWidth(),
					(outHeight / ratio) / toTransform.getHeight());
			canvas.drawRoundRect(
					new RectF(0, 0, toTransform.getWidth(),
							toTransform.getHeight()),
					this.radius, this.radius, paint);
			canvas.restore();

			// The paint is reused for the circle and by later calls on this thread, so the
			// darkening filter must be cleared here.
			paint.setColorFilter(null);
		}

		paint.setShader(
				new BitmapShader(toTransform, TileMode.CLAMP, TileMode.CLAMP));

		//Circle
		float scaleX = ((float) outWidth) / toTransform.getWidth();
		float scaleY = ((float) outHeight) / toTransform.getHeight();
		canvas.save();

		// Ratio = .7f
		float ratio = 1 - .3f;
		// Shifting by 15% of each side and scaling by 0.7 times the fit scale centers the circle.
		// With a 100x100 source in a 200x200 output the scale is 1.4, so the circle at (50,50)
		// with radius 50 lands at (100,100) with radius 70. When scaleX and scaleY differ, it is
		// drawn as an ellipse.
		canvas.translate(outWidth * (1 - ratio) / 2.0f, outHeight * (1 - ratio) / 2.0f);
		canvas.scale(scaleX * ratio, scaleY * ratio);
		canvas.drawCircle(toTransform.getWidth() / 2, toTransform.getHeight() / 2,
				toTransform.getWidth() / 2,
				paint);
		canvas.restore();

		// Paint border
		if (this.borderWidth > 0) {
			canvas.drawCircle(outWidth / 2, outHeight / 2,
					(outWidth / 2) * ratio + this.borderWidth / 2,
					this.borderPaint);
		}

		// Recycle
		if (!pool.put(blurBitmap)) {
			// The blurred copy is released only here because its shader was read while
			// drawRoundRect ran. If the pool refuses it, it is recycled directly.
			blurBitmap.recycle();
		}
		return result;
	}
}
