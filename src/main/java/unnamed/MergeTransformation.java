package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Merge an existing image and an overlay bitmap. The overly will be at the center with
 * its largest size being reduced by a factor
 * 
 */
public final class MergeTransformation extends BitmapTransformation {

	/**
	 * Fraction of the fitted background size given to the overlay; 0.5 on a 200x200 fit gives a
	 * 100x100 overlay.
	 */
	private final float ratio;

	private static Paint sharedPaint = new Paint();
	private Bitmap overlayBitmap;

	/**
	 * 
	 * @param ratio ratio to apply to the size of the overlaid bitmap
	 */
	public MergeTransformation(@NonNull Context context, float ratio,
			@Nullable Bitmap overlayBitmap) {
		super(context);

		this.overlayBitmap = overlayBitmap;
		this.ratio = ratio;
	}

	@Override
	public String getId() {
		// The overlay bitmap is not part of the key, so two instances with the same ratio but
		// different overlays share cached results.
		return "com.garlemex.core.legacy.graphics.transformation.MergeTransformation/ratio=" + ratio;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
			int outHeight) {

		Bitmap bitmap = null;
		Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);

		if (result == null) {
			result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
		}

		if (toTransform == null) {
			bitmap = null;
		} else {
			// Set default overlay if none was given
			Bitmap overlayBitmap = this.overlayBitmap;
			if (overlayBitmap == null) {
				// The source image serves as the overlay for this call only.
				overlayBitmap = toTransform;
			}

			float ratio = (float) overlayBitmap.getWidth()
					/ (float) overlayBitmap.getHeight();
			int resultWidth, resultHeight;

			// Calculate resulting size for background image
			if ((float) outWidth / (float) outHeight > 1) {
				// On a landscape output, the height is kept and the width follows the overlay
				// aspect: aspect 2.0 and height 100 give width 200.
				resultWidth = (int) (ratio * outHeight);
				resultHeight = outHeight;
			} else {
				resultWidth = outWidth;
				resultHeight = (int) (outWidth / ratio);
			}

			// Calculate resulting size for overlaid image
			int overlayResultWidth;
			int overlayResultHeight;

			overlayResultWidth = (int) (resultWidth * this.ratio);
			overlayResultHeight = (int) (resultHeight * this.ratio);

			Canvas canvas = new Canvas(result);

			Bitmap resultOverlaid = BitmapHelper.scaleBitmap(pool, overlayBitmap,
					overlayResultWidth, overlayResultHeight);

			int bgWidth = result.getWidth();
			int overlayWidth = resultOverlaid.getWidth();
			int bgHeight = result.getHeight();
			int overlayHeight = resultOverlaid.getHeight();

			// Draw merged bitmap
			if (toTransform != overlayBitmap) {
				// No null case
				canvas.drawBitmap(toTransform, 0, 0, MergeTransformation.sharedPaint);
			}
			// A shift right by one halves the difference; when the overlay is larger than the
			// output, the offset is negative and the overlay is clipped.
			canvas.drawBitmap(resultOverlaid, (bgWidth - overlayWidth) >> 1,
					(bgHeight - overlayHeight) >> 1,
					MergeTransformation.sharedPaint);

			bitmap = result;
		}

		// Recycle
		if (result != null && result != bitmap) {
			if (!pool.put(result)) {
				result.recycle();
			}
		}

		return bitmap;
	}
}
