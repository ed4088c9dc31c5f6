package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.RawRes;
import android.util.AttributeSet;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the frames of sprite sheets: each sheet is an image cut into frames by a list of
 * rectangles (a raw text resource, one "left top width height" line a frame). A pager's position
 * drives it through {@link #setPagePosition}: the page is the stage and the offset its progress.
 */
public abstract class SpriteAnimationView extends View {

    /** The frames of the current sheet advance by themselves, one each 16 ms. */
    protected boolean playing;
    /** A playing sheet starts again after its last frame. */
    protected boolean looping;
    protected int currentFrame;
    /** A new page position is reached step by step; off, the view jumps to it. */
    public boolean animating = true;

    private final List<Bitmap> sheets = new ArrayList<>();
    private final List<Rect[]> frames = new ArrayList<>();
    private final List<Boolean> loops = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect destination = new Rect();
    private int sheetIndex;
    private float scale = 1f;
    private float shownPosition;
    private float targetPosition;

    public SpriteAnimationView(Context context) {
        super(context);
        onAssetsLoading();
    }

    public SpriteAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onAssetsLoading();
    }

    public SpriteAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onAssetsLoading();
    }

    public SpriteAnimationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        onAssetsLoading();
    }

    /** Loads the sheets: a subclass adds its own after this has dropped the former ones. */
    protected void onAssetsLoading() {
        sheets.clear();
        frames.clear();
        loops.clear();
    }

    /** Shows the given stage at the given progress (0 to 1). */
    public abstract void updateStage(int stage, float progress);

    /** Adds a sheet: its image, its frames' rectangles, and whether it plays in a loop. */
    protected final void addSpriteSheet(@RawRes int imageRes, @RawRes int framesRes, boolean loop) {
        sheets.add(BitmapFactory.decodeStream(getResources().openRawResource(imageRes)));
        List<Rect> rects = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(framesRes), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] values = line.trim().split("\\s+");
                if (values.length == 4) {
                    int left = Integer.parseInt(values[0]);
                    int top = Integer.parseInt(values[1]);
                    rects.add(new Rect(left, top, left + Integer.parseInt(values[2]), top + Integer.parseInt(values[3])));
                }
            }
        } catch (IOException e) {
            Logger2.error();
        }
        frames.add(rects.toArray(new Rect[rects.size()]));
        loops.add(loop);
    }

    public final void setSpriteSheetIndex(int index) {
        if (index < 0 || index >= sheets.size()) {
            return;
        }
        looping = loops.get(index);
        if (index == sheetIndex) {
            return;
        }
        sheetIndex = index;
        currentFrame = 0;
        invalidate();
    }

    public final int getSpriteSheetIndex() {
        return sheetIndex;
    }

    public final int getFrameCount() {
        return sheetIndex < frames.size() ? frames.get(sheetIndex).length : 0;
    }

    public final int getCurrentFrameIndex() {
        return currentFrame;
    }

    public final void setFrame(int frame) {
        currentFrame = Math.max(0, Math.min(frame, getFrameCount() - 1));
        invalidate();
    }

    /** The scale that the frames are drawn at, 1 filling the animation's square. */
    public final void setScale(float scale) {
        this.scale = scale;
        invalidate();
    }

    /** The side of the centred square that the frames are drawn in. */
    public final int getAnimationWidth() {
        return Math.min(getWidth(), getHeight()) * 3 / 4;
    }

    /** Follows a pager: the page is the stage, the offset towards the next page its progress. */
    public final void setPagePosition(int position, float offset) {
        targetPosition = position + offset;
        if (!animating) {
            shownPosition = targetPosition;
            updateStage(position, offset);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shownPosition != targetPosition) {
            float step = (targetPosition - shownPosition) / 4;
            shownPosition = Math.abs(step) < 0.005f ? targetPosition : shownPosition + step;
            int stage = (int) Math.floor(shownPosition);
            updateStage(stage, shownPosition - stage);
            postInvalidateDelayed(16L);
        }
        if (sheetIndex >= sheets.size() || getFrameCount() == 0) {
            return;
        }
        int half = (int) (getAnimationWidth() * scale / 2);
        destination.set(getWidth() / 2 - half, getHeight() / 2 - half, getWidth() / 2 + half, getHeight() / 2 + half);
        canvas.drawBitmap(sheets.get(sheetIndex), frames.get(sheetIndex)[currentFrame], destination, paint);
        if (playing) {
            if (currentFrame + 1 < getFrameCount()) {
                currentFrame++;
            } else if (looping) {
                currentFrame = 0;
            } else {
                playing = false;
            }
            postInvalidateDelayed(16L);
        }
    }
}
