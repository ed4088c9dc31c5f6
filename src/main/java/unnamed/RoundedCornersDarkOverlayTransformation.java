package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Transformation which sets corners to a bitmap with a color overlay.
 * It can optionally draw a background overlay on bottom corners.
 */
public final class RoundedCornersDarkOverlayTransformation extends BitmapTransformation {

    /**
     * Corner radius in pixels; the path assumes it is at most half the width and half the height,
     * or the straight edge lengths below turn negative.
     */
    private final int cornerRadius;
    private final int overlayHeight;
    private final int overlayColor;
    private final int cornerFlags;

    /**
     * One Paint per thread, so concurrent transforms on worker threads never share a Paint whose
     * shader is replaced on each call.
     */
    private final ThreadLocal<Paint> paintThreadLocal = new ThreadLocal<Paint>() {
        @Override
        protected Paint initialValue() {
            return new Paint(Paint.ANTI_ALIAS_FLAG);
        }
    };

    /**
     * Constructs an image transformation with rounded corners on the whole image, with the provided corners flags.
     *
     * @param context     The application context.
     * @param cornerFlag The mask on which corners are rounded.
     * @param cornerRadius The radius of corners.
     */
    public RoundedCornersDarkOverlayTransformation(@NonNull Context context, int cornerFlag, int cornerRadius) {
        super(context);
        this.cornerRadius = cornerRadius;
        // Zero height turns the overlay step in roundCorners off, so this instance only rounds
        // corners.
        this.overlayHeight = 0;
        this.overlayColor = 0;
        this.cornerFlags = cornerFlag;
    }

    /**
     * Constructs an image transformation with rounded top left and bottom left corners and
     * an overlay of the given height and color at the bottom.
     * @param context       The application context.
     * @param radius        The radius of corners.
     * @param overlayHeight The overlay height.
     * @param overlayColor  The overlay color.
     */
    public RoundedCornersDarkOverlayTransformation(@NonNull Context context, int radius, int overlayHeight, int overlayColor) {
        super(context);
        this.cornerRadius = radius;
        this.overlayHeight = overlayHeight;
        this.overlayColor = overlayColor;
        // Bit values as tested in roundCorners: 0x1 top left, 0x2 top right, 0x4 bottom right, 0x8
        // bottom left; 9 is 0x1 | 0x8.
        this.cornerFlags = 9; // TOP_LEFT | BOTTOM_LEFT
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getId() {
        // The id feeds the cache key, so every field that changes the output belongs in it.
        return "com.garlemex.core.legacy.graphics.transformation.RoundedCornersDarkOverlayTransformation" + cornerRadius + "/" + overlayHeight + "/" + cornerFlags + "/" + overlayColor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        // The pooled bitmap is drawn over without being cleared first, so the result depends on
        // the path covering every visible pixel.
        Bitmap bitmap = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        }

        // The source is clamped, not scaled, so the caller is expected to pass a source already at
        // the output size.
        Bitmap result = roundCorners(bitmap, toTransform, cornerRadius, overlayHeight, overlayColor);

        // Give the unused bitmap back to the pool
        if (bitmap != null && bitmap != result && !pool.put(bitmap)) {
            bitmap.recycle();
        }

        return result;
    }

    /**
     * Draws onto inputBitmap in place and returns that same bitmap, or null when cornerBitmap is
     * null.
     */
    private Bitmap roundCorners(Bitmap inputBitmap, Bitmap cornerBitmap, int cornerRadius, int overlayHeight, int overlayColor) {
        if (cornerBitmap == null) {
            return null;
        }

        final Canvas canvas = new Canvas(inputBitmap);
        // CLAMP repeats the edge pixels when the canvas is larger than the source.
        BitmapShader shader = new BitmapShader(cornerBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = paintThreadLocal.get();
        paint.setShader(shader);

        // Create round bitmap
        float width = canvas.getWidth();
        float height = canvas.getHeight();
        float left = 0f;
        float top = 0f;

        float right = width - left;
        float bottom = height - top;

        // Create path and add arcs for corners
        Path path = new Path();
        // Length of the straight edge between two corners, for example 100 - 2 * 8 = 84 for a 100
        // pixel width and radius 8.
        float widthWithoutMargins = right - left - 2 * cornerRadius;
        float heightWithoutMargins = bottom - top - 2 * cornerRadius;
        final int flags = cornerFlags;

        // The path starts on the right edge one radius below the top and runs counter-clockwise,
        // each corner using relative moves of one radius.
        path.moveTo(right, top + cornerRadius);

        // A set flag draws a quadratic curve through the corner point; a cleared flag draws the
        // square corner as two straight segments of the same length, so the path stays closed
        // either way.
        if ((flags & 0x2) == 0x2) { // TOP_RIGHT
            path.rQuadTo(0, -cornerRadius, -cornerRadius, -cornerRadius);
        } else {
            path.rLineTo(0, -cornerRadius);
            path.rLineTo(-cornerRadius, 0);
        }
        path.rLineTo(-widthWithoutMargins, 0);

        if ((flags & 0x1) == 0x1) { // TOP_LEFT
            path.rQuadTo(-cornerRadius, 0, -cornerRadius, cornerRadius);
        } else {
            path.rLineTo(-cornerRadius, 0);
            path.rLineTo(0, cornerRadius);
        }
        path.rLineTo(0, heightWithoutMargins);

        if ((flags & 0x8) == 0x8) { // BOTTOM_LEFT
            path.rQuadTo(0, cornerRadius, cornerRadius, cornerRadius);
        } else {
            path.rLineTo(0, cornerRadius);
            path.rLineTo(cornerRadius, 0);
        }
        path.rLineTo(widthWithoutMargins, 0);

        if ((flags & 0x4) == 0x4) { // BOTTOM_RIGHT
            path.rQuadTo(cornerRadius, 0, cornerRadius, -cornerRadius);
        } else {
            path.rLineTo(cornerRadius, 0);
            path.rLineTo(0, -cornerRadius);
        }
        path.rLineTo(0, -heightWithoutMargins);

        path.close();

        // Draw round rect in our canvas.
        canvas.drawPath(path, paint);

        // The overlay band always rounds both bottom corners, whatever the corner flags say.
        if (overlayHeight != 0) {
            // Create the path
            Path pathTrans = new Path();

            // Start at the top left of the overlay
            pathTrans.moveTo(0, canvas.getHeight() - overlayHeight);

            // Move down the left edge
            pathTrans.lineTo(0, canvas.getHeight() - cornerRadius);

            // Draw the corner arc
            RectF cornerRect = new RectF(0, canvas.getHeight() - (cornerRadius * 2), (cornerRadius * 2), canvas.getHeight());
            // A sweep from 180 to 90 degrees traces the bottom left quarter circle; arcTo adds a
            // line from the current point to the arc start.
            pathTrans.arcTo(cornerRect, 180f, -90f);

            // Draw along the bottom edge
            pathTrans.lineTo(cornerRadius, canvas.getHeight());

            // Draw into the bottom right corner
            pathTrans.lineTo(canvas.getWidth() - cornerRadius, canvas.getHeight());
            RectF cornerRectRight = new RectF(canvas.getWidth() - (cornerRadius * 2), canvas.getHeight() - (cornerRadius * 2), canvas.getWidth(), canvas.getHeight());
            // A sweep from 90 to 0 degrees traces the bottom right quarter circle.
            pathTrans.arcTo(cornerRectRight, 90f, -90f);

            // Back to the top
            pathTrans.lineTo(canvas.getWidth(), canvas.getHeight() - overlayHeight);

            // Ends at x = 1; close() then joins back to x = 0.
            pathTrans.lineTo(1, canvas.getHeight() - overlayHeight);

            // Done with the path
            pathTrans.close();

            // Draw the path
            Paint transPain = new Paint();
            transPain.setAntiAlias(true);
            transPain.setColor(overlayColor);
            transPain.setStyle(Paint.Style.FILL);
            canvas.drawPath(pathTrans, transPain);
        }

        return inputBitmap;
    }
}
