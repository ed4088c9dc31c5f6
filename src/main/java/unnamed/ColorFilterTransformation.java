package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffColorFilter;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Custom {@link BitmapTransformation} to apply color filter to {@link Bitmap}
 * 
 */
public final class ColorFilterTransformation extends BitmapTransformation {

	private final Paint paint = new Paint();
	private final String cacheKey;

	/**
	 * Create from color with default blend mode
	 */
	public ColorFilterTransformation(@NonNull Context context, @ColorInt int color) {
		// SRC_ATOP tints only where the source already has pixels, so transparent areas stay
		// transparent.
		this(context, color, Mode.SRC_ATOP);
	}

	/**
	 * 
	 * @param mode specify a blend mode with inputs
	 */
	private ColorFilterTransformation(@NonNull Context context, @ColorInt int color,
			@NonNull Mode mode) {
		super(context);

		// Set color on blend mode
		paint.setColorFilter(new PorterDuffColorFilter(color, mode));

		// Fully transparent colors get an empty cache key
		if (Color.alpha(color) == 0) {
			// Every fully transparent colour shares this key whatever the blend mode, so they
			// share cached results.
			this.cacheKey = "";
		} else {
			this.cacheKey = "com.garlemex.".concat("cFilterPdTransformation") + color + "/"
					+ mode;
		}
	}

	@Override
	public String getId() {
		return cacheKey;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
			int outHeight) {

		int width = toTransform.getWidth();
		int height = toTransform.getHeight();

		Config config = Config.ARGB_8888;
		// A bitmap with an unknown config reports null; ARGB_8888 is used then.
		if (toTransform.getConfig() != null) {
			config = toTransform.getConfig();
		}

		// The output keeps the source size; outWidth and outHeight are ignored.
		Bitmap result = pool.get(width, height, config);
		if (result == null) {
			result = Bitmap.createBitmap(width, height, config);
		}

		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(toTransform, 0, 0, paint);
		return result;
	}

}
