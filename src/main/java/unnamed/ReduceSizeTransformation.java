/*
 * Fits the source's aspect ratio to the output's height or width, shrinks that fitted size by the
 * constructor ratio, and draws the scaled copy centered on a pooled or new ARGB_8888 bitmap of the
 * output size. A null source yields null, and the output bitmap that was not used goes back to the
 * pool or is recycled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Draws an image reduced by a factor at the center of the output bitmap
 * 
 */
public final class ReduceSizeTransformation extends BitmapTransformation {

	private final float ratio;

	/**
	 * A default paint that is never changed here, so one static instance serves every
	 * transformation.
	 */
	private static Paint sharedPaint = new Paint();

	/**
	 * 
	 * @param ratio ratio to apply to the size of the image
	 */
	public ReduceSizeTransformation(@NonNull Context context, float ratio) {
		super(context);

		this.ratio = ratio;
	}

	@Override
	public String getId() {
		return "com.garlemex.core.legacy.graphics.transformation.ReduceSizeTransformation/ratio=" + ratio;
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

			// This local ratio is the source's aspect ratio and shadows the field; the shrink
			// factor is read through this.ratio below.
			float ratio = (float) toTransform.getWidth() / (float) toTransform.getHeight();
			int resultWidth, resultHeight;

			// Calculate resulting size for background image
			if ((float) outWidth / (float) outHeight > 1) {
				// For a 400x200 source in a 300x200 output, the output is wider than tall, so the
				// fitted size is 400x200 and can exceed the output. With ratio 0.5 the drawn copy
				// is 200x100.
				resultWidth = (int) (ratio * outHeight);
				resultHeight = outHeight;
			} else {
				resultWidth = outWidth;
				resultHeight = (int) (outWidth / ratio);
			}

			// Calculate resulting size for reduced image
			int overlayResultWidth;
			int overlayResultHeight;

			overlayResultWidth = (int) (resultWidth * this.ratio);
			overlayResultHeight = (int) (resultHeight * this.ratio);

			Canvas canvas = new Canvas(result);

			Bitmap resultReduced = Bitmap.createScaledBitmap(toTransform, overlayResultWidth,
					overlayResultHeight, true);

			// Draw reduced bitmap centered
			int left = (result.getWidth() - resultReduced.getWidth()) >> 1;
			// The shift halves the leftover space: (300-200)>>1 = 50 and (200-100)>>1 = 50. A copy
			// larger than the output gets a negative offset and is cut off at both edges.
			int top = (result.getHeight() - resultReduced.getHeight()) >> 1;
			canvas.drawBitmap(resultReduced, left, top, ReduceSizeTransformation.sharedPaint);

			bitmap = result;
		}

		// Recycle
		if (result != null && result != bitmap) {
			// put returns false when the pool refuses the bitmap, so it is recycled directly.
			if (!pool.put(result)) {
				result.recycle();
			}
		}

		return bitmap;
	}
}
