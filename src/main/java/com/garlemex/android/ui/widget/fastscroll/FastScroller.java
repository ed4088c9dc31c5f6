/*
 * Vertical fast-scroll strip for a RecyclerView, drawn as a full-height line with a handle on it
 * and a bubble showing a section title. The caller assigns the public recyclerView, layoutManager,
 * minItemPosition and sectionIndexer fields; scrollListener, once added to the list, moves the
 * handle through setRelativeScrollPos as the list scrolls. Touch drags near the handle work the
 * other way, mapping the finger's Y to an item index, updating the bubble and scrolling the list.
 * The dragging, visible and scrollable flags are shared by the touch listener, the scroll listener
 * and hideHandle. A delayed hideRunnable slides the strip away one second after scrolling or
 * dragging stops.
 */
package com.garlemex.android.ui.widget.fastscroll;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import deezer.android.app.R;

import unnamed.SectionTitleProvider;

/**
 * Custom scroller View for recycler views, allows faster scrolling.
 */
public class FastScroller extends ViewGroup {

    /**
     * Interpolator for the bubble show and hide animations.
     */
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();
    /**
     * Layout manager used in our scrolling recycler view.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Recycler view to scroll.
     */
    public RecyclerView recyclerView;
    /**
     * Lowest position fast scrolling goes to; the handle hides while items above it are visible.
     */
    public int minItemPosition;
    /**
     * Fast scroller will use it to display section name.
     */
    @Nullable
    public SectionTitleProvider sectionIndexer;
    /**
     * Centered handle drawable for vertical scrolling.
     */
    private Drawable handleDrawable;
    /**
     * Centered handle line drawable for vertical scrolling.
     */
    private Drawable handleLineDrawable;
    /**
     * Bubble showing the current section title.
     */
    private TextView bubbleView;
    /**
     * Current relative scroll position by scrolling.
     */
    private float relativeScrollPos;
    /**
     * Is the handle currently shown?
     */
    private boolean visible;
    /**
     * May fast scrolling be used ?
     */
    private boolean scrollable = false;
    /**
     * Margin between the handle and the right edge.
     */
    private int handleMargin;
    /**
     * Is fast scroller being dragged.
     */
    private boolean dragging = false;
    /**
     * Touch listener driving handle drags.
     */
    private final View.OnTouchListener touchListener;

    /**
     * Wraps hideHandle in a single instance, so the same object can be posted with a delay and
     * later cancelled with removeCallbacks.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private final Runnable hideRunnable;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A gesture is claimed only while a drag is already running, or when it lands in the
        // right-hand band 2*handleMargin wide and within handleMargin of the handle vertically;
        // e.g. with handleMargin 16 on a 100 px wide view, x must exceed 68.
        touchListener = new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {

                int action = event.getActionMasked();

                // Did the touch happen inside the handle area?
                Rect r = handleDrawable.getBounds();

                float x = event.getX();
                float y = event.getY();

                // Only start capturing touch events in proximity to the handle
                if (dragging ||
                        x > getWidth() - 2 * handleMargin &&
                                y > r.top - handleMargin &&
                                y < r.bottom + handleMargin) {
                    // Once a gesture is claimed, ancestors are told not to intercept the rest of
                    // it.
                    requestDisallowInterceptTouchEvent(true);
                } else {
                    // Touches away from the handle are not consumed by this listener.
                    return false;
                }


                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {

                    // Only the first DOWN or MOVE of a drag sets dragging and starts the show
                    // animations; later MOVE events only reposition.
                    if (!dragging) {
                        dragging = true;

                        // The strip is slid back in, and any pending hide cancelled, only when the
                        // scroll listener last found the list scrollable.
                        if (scrollable) {
                            removeCallbacks(hideRunnable);
                            if (!visible) {
                                visible = true;
                                animate().cancel();
                                animate().setDuration(100).translationX(0.0f).start();
                            }
                        }

                        if (sectionIndexer != null) {
                            bubbleView.animate().cancel();
                            bubbleView.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f)
                                    .setInterpolator(interpolator).setDuration(200).start();
                        }
                    }

                    float positionInLine = event.getY();
                    // Both DOWN and MOVE jump the list to the finger's absolute position on the
                    // line, not to an offset from where the drag began.
                    setFastScrollPosition((int) positionInLine);

                    setPressed(true);

                    return true;

                } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {

                    setPressed(false);
                    dragging = false;

                    if (sectionIndexer != null) {
                        bubbleView.animate().cancel();
                        bubbleView.animate().alpha(0.0f).scaleX(0.5f).scaleY(0.5f)
                                .setInterpolator(interpolator).setDuration(100).start();
                    }

                    // The strip stays for one second after the finger lifts. hideHandle checks
                    // dragging, so a new drag started in between keeps it shown.
                    postDelayed(hideRunnable,
                            1000);

                    return true;
                }

                // Other masked actions, such as extra pointers, return false even though ancestors
                // were already told not to intercept.
                return false;
            }
        };

        // Wrapping hideHandle here lets the same runnable be both posted and removed.
        hideRunnable = new Runnable() {
            @Override
            public final void run() {
                hideHandle();
            }
        };

        // init must run after both listeners are assigned, because it installs touchListener and
        // calls hideHandle.
        init(context);

    }

    @TargetApi(21)
    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // This uses the same touch and hide logic as the three-argument constructor, and the two
        // copies must be changed together.
        touchListener = new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {

                int action = event.getActionMasked();

                // Did the touch happen inside the handle area?
                Rect r = handleDrawable.getBounds();

                float x = event.getX();
                float y = event.getY();

                // Only start capturing touch events in proximity to the handle
                if (dragging ||
                        x > getWidth() - 2 * handleMargin &&
                                y > r.top - handleMargin &&
                                y < r.bottom + handleMargin) {
                    requestDisallowInterceptTouchEvent(true);
                } else {
                    return false;
                }


                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {

                    if (!dragging) {
                        dragging = true;

                        if (scrollable) {
                            removeCallbacks(hideRunnable);
                            if (!visible) {
                                visible = true;
                                animate().cancel();
                                animate().setDuration(100).translationX(0.0f).start();
                            }
                        }

                        if (sectionIndexer != null) {
                            bubbleView.animate().cancel();
                            bubbleView.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f)
                                    .setInterpolator(interpolator).setDuration(200).start();
                        }
                    }

                    float positionInLine = event.getY();
                    setFastScrollPosition((int) positionInLine);

                    setPressed(true);

                    return true;

                } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {

                    setPressed(false);
                    dragging = false;

                    if (sectionIndexer != null) {
                        bubbleView.animate().cancel();
                        bubbleView.animate().alpha(0.0f).scaleX(0.5f).scaleY(0.5f)
                                .setInterpolator(interpolator).setDuration(100).start();
                    }

                    postDelayed(hideRunnable,
                            1000);

                    return true;
                }

                return false;
            }
        };

        hideRunnable = new Runnable() {
            @Override
            public final void run() {
                hideHandle();
            }
        };

        init(context);

    }

    /**
     * animation to hide view.
     */
    private void hideHandle() {
        // A hide that fires mid-drag does nothing. Hiding slides the whole view right by
        // 2*handleMargin, the width of the handle column, over 100 ms.
        if (visible && !dragging) {
            visible = false;

            animate().cancel();
            animate().setDuration(100).translationX(handleMargin * 2).start();

        }
    }

    /**
     * Positions handles and background based on current scroll position.
     *
     * @param w Widget layout width.
     * @param h Widget layout height.
     */
    private void positionHandles(final int w, final int h) {
        // Position handle
        final float handleW = handleDrawable.getIntrinsicWidth();
        final int handleH = handleDrawable.getIntrinsicHeight();

        // The handle's top travels from 0 to h minus its height; e.g. h 1000, a 40 px handle and
        // relativeScrollPos 0.5 give a top of 480.
        final float maxTop = h - handleH;
        int handleTop = (int) (maxTop * relativeScrollPos);

        // Half widths centre both drawables on a vertical line handleMargin in from the right
        // edge.
        int handleLeft = Math.round(handleW / 2f);

        handleDrawable.setBounds(
                w - handleMargin - handleLeft,
                handleTop,
                w - handleMargin + handleLeft,
                handleTop + handleH);

        // Position handle line
        final float handleLineW = handleLineDrawable.getIntrinsicWidth();

        final int handleLineLeft = Math.round(handleLineW / 2f);

        // The line spans the full height, and setFastScrollPosition uses its bounds as the scale
        // for touch positions.
        handleLineDrawable.setBounds(
                w - handleMargin - handleLineLeft,
                0,
                w - handleMargin + handleLineLeft,
                h);

    }

    /**
     * Methods that load resources, set listeners, flags...
     */
    private void init(Context context) {
        handleMargin = context.getResources().getDimensionPixelSize(R.dimen.fastscroll_handle_margin);

        handleDrawable = ContextCompat.getDrawable(context, R.drawable.fastscroll_handle);
        handleLineDrawable = ContextCompat.getDrawable(context, R.drawable.fastscroll_handleline);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The inflater gets this as parent only for layout params; the bubble is attached by
        // addView and starts transparent, becoming visible only when a drag begins with a
        // sectionIndexer set.
        bubbleView = (TextView) inflater.inflate(R.layout.fastscroll_bubble, this, false);
        bubbleView.setAlpha(0.0f);
        addView(bubbleView);

        // ViewGroups skip onDraw by default, and without this the handle drawables would not
        // paint.
        setWillNotDraw(false);
        setOnTouchListener(touchListener);
        // visible is set true first so that hideHandle actually runs, leaving the strip slid away
        // until scrolling shows it.
        visible = true;
        scrollable = false;
        hideHandle();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The pressed state set by the touch listener is copied to both drawables, which are then
        // repositioned and redrawn.
        handleDrawable.setState(getDrawableState());
        handleLineDrawable.setState(getDrawableState());
        positionHandles(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The line is drawn first so the handle appears on top of it.
        handleLineDrawable.draw(canvas);
        handleDrawable.draw(canvas);
    }

    /**
     * The bubble is the only child; it is laid out at the top-left and later moved vertically with
     * setY.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        /** lay out bubbleView */
        bubbleView.layout(0, 0, bubbleView.getMeasuredWidth(), bubbleView.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The width is a 2*handleMargin column for the handle plus the bubble's measured width,
        // while the height spec passes through unchanged.
        final int width = handleMargin * 2;

        /** measure bubbleView */
        measureChild(bubbleView, widthMeasureSpec, heightMeasureSpec);

        final int bubbleWidth = bubbleView.getMeasuredWidth();
        // The pivot sits at the bubble's bottom-right, so the show and hide scale animations grow
        // from and shrink toward that corner.
        bubbleView.setPivotX(bubbleView.getMeasuredWidth() * 1f);
        bubbleView.setPivotY(bubbleView.getMeasuredHeight() * 1f);

        final int totalWidth = width + bubbleWidth;
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Handle and line bounds depend on size, so they are recomputed whenever the view is
        // resized.
        positionHandles(w, h);
    }

    /**
     * @param position relative scroll position
     */
    public void setRelativeScrollPos(float position) {
        // The value is used as given; positionHandles multiplies it by the handle's travel.
        relativeScrollPos = position;
        positionHandles(getWidth(), getHeight());

        /** position bubbleView */
        final float newY = Math.max(
                handleDrawable.getBounds().bottom - bubbleView.getHeight(),
                0);

        bubbleView.setY(newY);
        invalidate();
    }

    /**
     * Position of the scroller handle along with changing bubbleView.
     *
     * @param yPos vertical position of the handle from the top of this view.
     */
    private void setFastScrollPosition(int yPos) {

        // Does nothing until recyclerView is assigned and has an adapter.
        if(recyclerView == null) return;
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if(adapter == null) return;

        Rect r = handleLineDrawable.getBounds();

        // The finger's Y is clamped to the line and turned into a 0 to 1 fraction; e.g. a line
        // from 0 to 1000 and y 250 give 0.25.
        float rawPos = Math.max(r.top, Math.min(r.bottom, yPos));
        float pos = (rawPos - r.top) / (r.bottom - r.top);

        /** estimation of the current scroll index */
        int scrollIndex = (int) (pos * (adapter.getItemCount() - 1));
        final String letter = sectionIndexer == null ? null : sectionIndexer.getSectionTitle(scrollIndex);
        // With no sectionIndexer the text is cleared; the bubble then also stays transparent,
        // since only a drag with an indexer raises its alpha.
        bubbleView.setText(letter);
        setRelativeScrollPos(pos);
        // The handle follows the finger rather than the list, and the list is never sent above
        // minItemPosition; e.g. index 2 with minItemPosition 5 scrolls to 5.
        recyclerView.scrollToPosition(Math.max(scrollIndex, minItemPosition));

    }

    /**
     * Scroll listener for our recycler view.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            // IDLE schedules the hide. DRAGGING and SETTLING recompute scrollable and decide
            // whether to show the strip.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    postDelayed(hideRunnable,
                            1000);
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:

                    if (FastScroller.this.recyclerView != null){
                        /** only when the content is more than twice the visible length */
                        int extent = FastScroller.this.recyclerView.computeVerticalScrollExtent();
                        int range = FastScroller.this.recyclerView.computeVerticalScrollRange();
                        scrollable =
                                (extent != 0) &&
                                        ((float) range / extent > 2);
                    } else {
                        scrollable = false;
                    }

                    if (!scrollable) {
                        hideHandle();
                    }

                    // While items above minItemPosition are on screen, the handle is parked at the
                    // top and hidden, and the show step below is skipped.
                    if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() < minItemPosition) {
                        setRelativeScrollPos(0);
                        hideHandle();
                        return;
                    }

                    // Cancels a pending hide and slides the strip back in over 100 ms.
                    if (scrollable) {
                        removeCallbacks(hideRunnable);
                        if (!visible) {
                            visible = true;
                            animate().cancel();
                            animate().setDuration(100).translationX(0.0f).start();
                        }
                    }
                    break;
            }

        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            if (dragging) {
                // If we're dragging don't handle scroll events
                return;
            }

            if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() < minItemPosition) {
                setRelativeScrollPos(0);
                hideHandle();
                return;
            }

            // Scroll events keep the strip shown and drop a pending hide only when the last state
            // change found the list scrollable; IDLE posts the hide again.
            if (scrollable) {
                removeCallbacks(hideRunnable);
                if (!visible) {
                    visible = true;
                    animate().cancel();
                    animate().setDuration(100).translationX(0.0f).start();
                }
            }

            int extent = recyclerView.computeVerticalScrollExtent();
            int range = recyclerView.computeVerticalScrollRange();
            int offset = recyclerView.computeVerticalScrollOffset();
            // This is the fraction of the scrollable distance already covered; e.g. offset 300,
            // range 2000 and extent 800 give 0.25. When range equals extent, the float division by
            // zero yields NaN or infinity, which is passed on unchanged.
            float percentage = (float) offset / (range - extent);

            setRelativeScrollPos(percentage);
        }
    };
}
