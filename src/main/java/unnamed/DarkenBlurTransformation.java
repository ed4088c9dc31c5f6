/*
 * Shrinks the incoming bitmap to a quarter of the requested output size, blurs it with fixed
 * settings and returns the small blurred bitmap. If blurring throws, the shrunk copy is recycled
 * and the untouched source is returned instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.garlemex.core.image_loading.blur.BlurException;

public final class DarkenBlurTransformation extends BitmapTransformation {
	private final int blurRadius;
	private final float darkenRatio;

	/**
	 * Create transformation with good default values
	 */
	public DarkenBlurTransformation(Context context) {
		super(context);
		this.blurRadius = 16;
		this.darkenRatio = .4f;
	}

	@Override
	public String getId() {
		// Both settings are fixed in the constructor, so every instance yields the same key:
		// com.garlemex.DarkenBlurTransformation/0.4/16.
		return "com.garlemex" + ".DarkenBlurTransformation" + "/"
				+ this.darkenRatio + "/" + this.blurRadius;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap originBitmap,
			int outWidth, int outHeight) {
		// A 200x100 request gives a 50x25 working bitmap, because the int casts truncate.
		float scale = .25f;
		Bitmap toTransform = BitmapHelper.scaleBitmap(pool, originBitmap,
				(int) (scale * outWidth), (int) (scale * outHeight));

		try {
			// The same bitmap is passed as both source and destination, so no second buffer is
			// needed.
			BlurManager.getInstance().blur(toTransform, toTransform,
					blurRadius, darkenRatio);
		} catch (BlurException e) {
			Log2.logError();
			toTransform.recycle();
			return originBitmap;
		}

		return toTransform;
	}
}
