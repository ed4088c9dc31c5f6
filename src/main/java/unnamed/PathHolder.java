package unnamed;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * The SVG document of an animated drawing, parsed once, and the paint that its strokes are drawn
 * with.
 */
public final class PathHolder {
    public SvgDocument svg;
    final Paint paint;

    public PathHolder(Paint paint) {
        this.paint = paint;
    }

    /** One stroke: its whole length, measured, and the part of it that is drawn now. */
    public final class PathSegment {
        public final Path path = new Path();
        public final Paint paint = PathHolder.this.paint;
        public final PathMeasure measure;
        public final float length;

        PathSegment(Path stroke) {
            this.measure = new PathMeasure(stroke, false);
            this.length = this.measure.getLength();
        }
    }
}
