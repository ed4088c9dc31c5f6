package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * A canvas that draws nothing but records each path drawn on it, in the coordinates of its
 * transformation then, as a stroke of an animated drawing. It keeps its transformation itself.
 */
public final class PathRecordingCanvas extends Canvas {
    private final PathHolder holder;
    private final int width;
    private final int height;
    private final List<PathHolder.PathSegment> segments;
    private final Deque<Matrix> saved = new ArrayDeque<>();
    private Matrix matrix = new Matrix();

    public PathRecordingCanvas(PathHolder holder, int width, int height, List<PathHolder.PathSegment> segments) {
        this.holder = holder;
        this.width = width;
        this.height = height;
        this.segments = segments;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public void drawPath(Path path, Paint paint) {
        Path stroke = new Path();
        path.transform(this.matrix, stroke);
        this.segments.add(this.holder.new PathSegment(stroke));
    }

    @Override
    public int save() {
        this.saved.push(new Matrix(this.matrix));
        return this.saved.size();
    }

    @Override
    public int save(int saveFlags) {
        return save();
    }

    @Override
    public int saveLayerAlpha(RectF bounds, int alpha, int saveFlags) {
        return save();
    }

    @Override
    public void restore() {
        if (!this.saved.isEmpty()) {
            this.matrix = this.saved.pop();
        }
    }

    @Override
    public void translate(float dx, float dy) {
        this.matrix.preTranslate(dx, dy);
    }

    @Override
    public void scale(float sx, float sy) {
        this.matrix.preScale(sx, sy);
    }

    @Override
    public void concat(Matrix matrix) {
        if (matrix != null) {
            this.matrix.preConcat(matrix);
        }
    }

    @Override
    public void setMatrix(Matrix matrix) {
        this.matrix = matrix == null ? new Matrix() : new Matrix(matrix);
    }

    @Override
    public void getMatrix(Matrix ctm) {
        ctm.set(this.matrix);
    }

    @Override
    public boolean clipPath(Path path) {
        return true;
    }

    @Override
    public boolean clipRect(float left, float top, float right, float bottom) {
        return true;
    }

    @Override
    public boolean clipRect(int left, int top, int right, int bottom) {
        return true;
    }

    @Override
    public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
    }

    @Override
    public void drawColor(int color) {
    }
}
