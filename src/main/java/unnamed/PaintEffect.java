package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.annotation.NonNull;

/**
 * Used to apply this effect on {@link Paint}.<br>
 * Apply effect on {@link Paint} is used by default image transformation {@link Paint} such
 * as {@link RoundCropTransformation}.
 * 
 */
public interface PaintEffect {

	/**
	 * Cache key for glide
	 * 
	 * @return Return the unique key for the effect configuration
	 */
	@NonNull
	String getCacheKey();

	void apply(@NonNull Paint paint);

	/**
	 * Effect that leaves the paint untouched; its empty key adds nothing to a cache id.
	 */
	PaintEffect IDENTITY = new PaintEffect() {

		@NonNull
		@Override
		public String getCacheKey() {
			return "";
		}

		@Override
		public void apply(@NonNull Paint paint) {}
	};

	public final class DarkenEffect implements PaintEffect {

		// 1.0f = no changes, 0.0f = fully black
		private final float factor = 0.5f;

		@NonNull
		@Override
		public String getCacheKey() {
			return "darken-x".concat(String.valueOf(this.factor));
		}

		@Override
		public void apply(@NonNull Paint paint) {
			// A factor of 1 would leave colours as they are, so no filter is set.
			if (this.factor == 1.0f) {
				return;
			}

			// Matrix is RGBA (cf ColorMatrixColorFilter constructor javadoc)
			//@formatter:off
			ColorMatrix cm = new ColorMatrix(
					new float[] { 1, 0, 0, 0, 0, // Red output channel
								  0, 1, 0, 0, 0, // Green output
								  0, 0, 1, 0, 0, // Blue output
								  0, 0, 0, 1, 0 });// Alpha ouput
			//@formatter:on

			cm.setScale(this.factor, this.factor, this.factor, 1);
			// This filter stays on the paint after the call; callers that reuse the paint carry it
			// into later draws.
			paint.setColorFilter(new ColorMatrixColorFilter(cm));
		}

	}

}
