/*
 * Draws an SVG as stroked path segments and animates them being traced one after another. Once the
 * view has a size and an SVG resource is set, an AsyncTask parses the SVG on a worker thread,
 * scales it to fit the content area and records its paths as segments. Back on the main thread,
 * those segments replace the paths list and restart runs. restart animates the phase property from
 * 0 to 1 per segment through an ObjectAnimator; each setPhase rebuilds segments up to
 * currentIndex, and onAnimationEnd advances to the next segment until all are traced, then resets
 * currentIndex to -1.
 */
package com.garlemex.android.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.MainThread;
import android.support.annotation.WorkerThread;
import android.util.AttributeSet;
import android.view.View;

import com.caverock.androidsvg.SVGParseException;

import deezer.android.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.AspectRatio;
import unnamed.Logger2;
import unnamed.PathHolder;
import unnamed.PathHolder.PathSegment;
import unnamed.PathRecordingCanvas;
import unnamed.SvgDocument;
import unnamed.SvgDocument.ViewBox;

public class AnimatedPathView extends View implements Animator.AnimatorListener {

    private final Paint strokePaint;
    /**
     * Holds the paint and caches the parsed SVG document, so later loads for new sizes reuse the
     * parse.
     */
    private final PathHolder path;
    private @IdRes int svgResource;

    private List<PathSegment> paths;
    private SvgLoadTask loadTask;
    /**
     * -1 means no segment is being traced, so every segment is drawn using phase; otherwise this
     * is the segment being traced, and earlier segments are drawn in full.
     */
    private int currentIndex;

    private float phase;
    private int duration;
    private int delay;

    private ObjectAnimator animator;

    public AnimatedPathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedPathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        svgResource = -1;
        currentIndex = -1;
        paths = new ArrayList<>(0);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new PathHolder(strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Attribute indices 2 and 3 give stroke width (default 1 px) and colour (default black);
        // indices 1, 4 and 0 give the starting phase (default 1), total duration in ms (default
        // 4000) and start delay (default 0).
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AnimatedPathView, defStyleAttr, 0);
        if (attributes != null) {
            try {
                strokePaint.setStrokeWidth(attributes.getDimensionPixelSize(2, 1));
                strokePaint.setColor(attributes.getColor(3, Color.BLACK));

                phase = attributes.getFloat(1, 1f);
                duration = attributes.getInt(4, 4000);
                delay = attributes.getInt(0, 0);
            } finally {
                if (attributes != null) {
                    attributes.recycle();
                }
            }
        }
    }

    @MainThread
    public int getDelay() {
        return delay;
    }

    @MainThread
    public int getDuration() {
        return duration;
    }

    @MainThread
    public float getPhase() {
        return phase;
    }

    @MainThread
    public int getSvgResource() {
        return svgResource;
    }

    @MainThread
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    @MainThread
    public void onAnimationEnd(Animator animation) {
        // Moves to the next segment; the new animator starts with no delay, so only the first
        // segment waits for delay.
        currentIndex++;
        if (currentIndex < paths.size()) {
            startAnimator(0);
        } else {
            currentIndex = -1;
        }
    }

    @MainThread
    public void onAnimationRepeat(Animator animation) {

    }

    @MainThread
    public void onAnimationStart(Animator animation) {

    }

    @Override
    @MainThread
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Segments are recorded in content coordinates, so the canvas is shifted by the padding
        // before drawing.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        for (int i = 0, size = paths.size(); i < size; i++) {
            PathSegment segment = paths.get(i);
            canvas.drawPath(segment.path, segment.paint);
        }
        canvas.restore();
    }

    @Override
    @MainThread
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A pending load for the old size is cancelled so its result is not applied; a cancelled
        // AsyncTask does not call onPostExecute.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        // Loading starts only here, so setSvgResource must be called before the view is sized to
        // take effect; the size passed excludes padding.
        if (svgResource != -1) {
            loadTask = new SvgLoadTask(this, getContext(), svgResource, w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
            loadTask.execute(path);
        }
    }

    @MainThread
    public void setDelay(int delay) {
        this.delay = delay;
    }

    @MainThread
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @MainThread
    public void setPhase(float phase) {
        // The animator calls this on each frame through the "phase" property name, so that name
        // and this setter must stay in step.
        this.phase = phase;
        updateSegments();
        invalidate();
    }

    @MainThread
    public void setSvgResource(@IdRes int svgResource) {
        this.svgResource = svgResource;
    }

    @MainThread
    private void startAnimator(int delay) {
        animator = ObjectAnimator.ofFloat(this, "phase", 0.0f, 1.0f);
        // The total duration is split evenly, so 4000 ms over 4 segments gives 1000 ms each; this
        // needs a non-empty paths list, which restart checks.
        animator.setDuration(duration / paths.size());
        animator.setStartDelay(delay);
        animator.addListener(this);
        animator.start();
    }

    @MainThread
    private void updateSegments() {
        int size;

        // Example: three segments, currentIndex 1 and phase 0.5 give size 2, so segment 0 is drawn
        // at full length, segment 1 at half, and segment 2 keeps the path it last had.
        if (currentIndex == -1) {
            size = paths.size();
        } else {
            size = currentIndex + 1;
        }

        for (int i = 0; i < size; i++) {
            PathSegment segment = paths.get(i);
            PathMeasure measure = segment.measure;
            segment.path.reset();
            measure.getSegment(0.0f, (i < currentIndex ? 1.0f : phase) * segment.length, segment.path, true);

            // On KitKat and earlier, a path produced by getSegment may not render on a
            // hardware-accelerated canvas; adding a zero-length line makes it draw.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                segment.path.rLineTo(0.0f, 0.0f);
            }
        }
    }

    @MainThread
    public final void restart() {
        // While currentIndex is -1, setPhase(0) empties every segment before tracing begins.
        setPhase(0.0f);
        // A running animation is left alone and carries on through its sequence.
        if (paths.size() > 0 && (animator == null || !animator.isStarted())) {
            currentIndex = 0;
            startAnimator(delay);
        }
        invalidate();
    }

    static final class SvgLoadTask extends AsyncTask<PathHolder, Integer, List<PathSegment>> {

        /**
         * Weak references keep the task from holding the view or context alive while it runs.
         */
        private final WeakReference<AnimatedPathView> viewRef;
        private WeakReference<Context> contextRef;
        private final int width;
        private final int height;
        @IdRes
        private int svgResId;

        public SvgLoadTask(AnimatedPathView view, Context context, @IdRes int svgResId, int width, int height) {
            this.viewRef = new WeakReference<>(view);
            this.contextRef = new WeakReference<>(context);
            this.svgResId = svgResId;
            this.width = width;
            this.height = height;
        }

        @WorkerThread
        private List<PathSegment> loadPath(PathHolder... holders) {
            PathHolder holder = holders[0];

            Context context = contextRef.get();
            // Returns null when ActivityUtils reports the context finished, which makes
            // onPostExecute do nothing.
            if (ActivityUtils.isFinished(context)) {
                return null;
            }

            @IdRes
            int resource = svgResId;

            // Parses only when the holder has no document yet; a parse error is logged and yields
            // null, and an empty document throws.
            if (holder.svg == null) {
                try {
                    holder.svg = SvgDocument.parse(context, resource);
                    SvgDocument svg = holder.svg;
                    AspectRatio aspectRatio = AspectRatio.NONE;
                    if (svg.rootElement == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    svg.rootElement.preserveAspectRatio = aspectRatio;
                } catch (SVGParseException e) {
                    Logger2.logError();
                    return null;
                }
            }

            int width = this.width;
            int height = this.height;

            List<PathSegment> list = new ArrayList<>();
            PathRecordingCanvas canvas = new PathRecordingCanvas(holder, width, height, list);
            SvgDocument svg = holder.svg;
            if (svg.rootElement == null) {
                throw new IllegalArgumentException("SVG document is empty");
            }
            RectF viewBox;
            if (svg.rootElement.viewBox == null) {
                viewBox = new RectF(0.0f, 0.0f, width, height);
            } else {
                ViewBox box = svg.rootElement.viewBox;
                viewBox = new RectF(box.minX, box.minY, box.maxX(), box.maxY());
            }
            // Uniform fit: width 200, height 100 and a 50x50 viewBox give scale min(4, 2) = 2, a
            // 100x100 drawing, and a translation of (50, 0) that centres it horizontally.
            float scale = Math.min((float) width / viewBox.width(), (float) height / viewBox.height());
            canvas.translate((width - viewBox.width() * scale) / 2.0f, (height - viewBox.height() * scale) / 2.0f);
            canvas.scale(scale, scale);
            // Rendering onto the recording canvas is what fills list with the segments.
            holder.svg.render(canvas);
            return list;
        }

        @Override
        @WorkerThread
        protected final List<PathSegment> doInBackground(PathHolder... params) {
            return loadPath(params);
        }

        @Override
        @MainThread
        protected final void onPostExecute(List<PathSegment> segments) {
            if (segments == null) {
                return;
            }

            AnimatedPathView view = viewRef.get();
            if (view == null || ActivityUtils.isFinished(view.getContext())) {
                return;
            }

            // Replaces the contents of the existing list rather than the list object; restart is
            // posted to run on the next animation frame.
            view.paths.clear();
            view.paths.addAll(segments);
            view.updateSegments();
            view.postOnAnimation(new Runnable() {
                public final void run() {
                    view.restart();
                }
            });
            view.loadTask = null;
        }
    }
}
