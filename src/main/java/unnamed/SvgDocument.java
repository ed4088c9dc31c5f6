package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.annotation.RawRes;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

/**
 * An SVG document (parsed by androidsvg) with its root element's view box and aspect ratio, which
 * renders at the view box's own size: a caller fits it with the canvas's transformation.
 */
public final class SvgDocument {
    public final RootElement rootElement;
    private final SVG svg;

    private SvgDocument(SVG svg) {
        this.svg = svg;
        RectF box = svg.getDocumentViewBox();
        this.rootElement = new RootElement(box == null ? null : new ViewBox(box.left, box.top, box.width(), box.height()));
    }

    public static SvgDocument parse(Context context, @RawRes int resource) throws SVGParseException {
        return new SvgDocument(SVG.getFromResource(context, resource));
    }

    /** Draws the document on the canvas, its view box at (0, 0) in its own units. */
    public final void render(Canvas canvas) {
        if (this.rootElement.preserveAspectRatio != null) {
            this.svg.setDocumentPreserveAspectRatio(this.rootElement.preserveAspectRatio.preserveAspectRatio);
        }
        ViewBox box = this.rootElement.viewBox;
        this.svg.renderToCanvas(canvas, box == null ? null : new RectF(0, 0, box.width, box.height));
    }

    public static final class RootElement {
        public AspectRatio preserveAspectRatio;
        public final ViewBox viewBox;

        RootElement(ViewBox viewBox) {
            this.viewBox = viewBox;
        }
    }

    public static final class ViewBox {
        public final float minX;
        public final float minY;
        public final float width;
        public final float height;

        ViewBox(float minX, float minY, float width, float height) {
            this.minX = minX;
            this.minY = minY;
            this.width = width;
            this.height = height;
        }

        public final float maxX() {
            return this.minX + this.width;
        }

        public final float maxY() {
            return this.minY + this.height;
        }
    }
}
