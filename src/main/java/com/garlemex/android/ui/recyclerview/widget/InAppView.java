/*
 * Lays out a list row with a cover image on the left, an optional menu button on the right, and a
 * single title line between them that is painted on the canvas rather than held by a child view.
 * The constructor inflates the layout, finds both image children and builds the text renderer.
 * onMeasure sizes the cover, then the menu beside it. onLayout places both children and fills in
 * the text bounds that onDraw and drawableStateChanged use. The menu flag steers both the measure
 * and the layout passes.
 */
package com.garlemex.android.ui.recyclerview.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;

import deezer.android.app.R;

import unnamed.ItemViewContent;
import unnamed.ViewGroupBase;
import unnamed.TextLineRenderer;

public class InAppView extends ViewGroupBase {
    /**
     * Shared by every instance and resolved once, by the first view constructed; later views reuse
     * it whatever context they were built from.
     */
    private static ColorStateList bodyTextColors;
    protected ImageView coverImage;
    protected ImageView menuButton;
    /**
     * Starts true to match a visible menu; setIsMenuViewDisplayed acts only when the value
     * changes, so it must mirror the button's real visibility.
     */
    protected boolean menuViewDisplayed = true;
    protected TextLineRenderer textLayer;

    public InAppView(Context context) {
        this(context, null);
    }

    public InAppView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChildViews(context);
    }

    @TargetApi(21)
    public InAppView(Context context, AttributeSet attrs, int defStyleAttr, int styleRes) {
        super(context, attrs, defStyleAttr, styleRes);
        initChildViews(context);
    }

    @CallSuper
    private void initChildViews(@NonNull Context context) {
        // getLayoutId can be overridden, so a subclass may supply another layout, but that layout
        // must still contain the cover and menu ids looked up next.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        this.coverImage = (ImageView) findViewById(R.id.list_item_cover);
        this.menuButton = (ImageView) findViewById(R.id.list_item_menu_button);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the screen density is copied so the renderer can
        // convert units for this display.
        TextPaint textPaint = new TextPaint(1);
        textPaint.density = metrics.density;
        textPaint.setColor(ContextCompat.getColor(context, R.color.text_body_mat));
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.text_body_mat));
        if (bodyTextColors == null) {
            bodyTextColors = ContextCompat.getColorStateList(context, R.color.material_text_body);
        }
        this.textLayer = new TextLineRenderer(textPaint, context);
    }

    @Override
    @CallSuper
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (bodyTextColors != null && bodyTextColors.isStateful()) {
            // Picks the colour for the current drawable state, falling back to 0, fully
            // transparent, if no state entry matches.
            int color = bodyTextColors.getColorForState(getDrawableState(), 0);
            // Only the text bounds are invalidated, and only when the renderer reports a real
            // colour change, so unchanged colours cause no redraw.
            if (this.textLayer.updateColor(color)) {
                invalidate(this.textLayer.bounds);
            }
        }
    }

    @NonNull
    public ImageView getCoverView() {
        return this.coverImage;
    }

    @LayoutRes
    protected int getLayoutId() {
        return R.layout.item_inapp_internal_base;
    }

    @NonNull
    public ImageView getMenuView() {
        return this.menuButton;
    }

    /**
     * Returns false so the group counts as drawing its own content, since the title exists only as
     * what onDraw paints.
     */
    public boolean willNotDraw() {
        return false;
    }

    @Override
    @CallSuper
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.textLayer.draw(canvas);
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int textRightInset;

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int viewHeight = b - t;
        int paddingBottom = getPaddingBottom();
        // The cover is pinned to the top-left padding corner at its measured size; the title
        // starts after its width plus margins.
        layoutChild(this.coverImage, paddingLeft, paddingTop, this.coverImage.getMeasuredWidth(), this.coverImage.getMeasuredHeight());
        int textLeft = getPaddingLeft() + getMeasuredWidthWithMargins(this.coverImage);
        if (this.menuViewDisplayed) {
            // The menu is right-aligned inside the right padding and centred in the padded height:
            // with a height of 72, top and bottom padding of 8 and a 24-pixel button, its top is 8
            // + (72 - 8 - 8 - 24) / 2 = 24.
            layoutChild(this.menuButton, (r - l) - paddingRight - getMeasuredWidthWithMargins(this.menuButton), paddingTop + (((viewHeight - paddingTop) - paddingBottom) - this.menuButton.getMeasuredHeight()) / 2, this.menuButton.getMeasuredWidth(), this.menuButton.getMeasuredHeight());
            textRightInset = this.menuButton.getMeasuredWidth() + getPaddingRight();
        } else {
            // With the menu hidden the title runs to the view's right edge, without the right
            // padding.
            textRightInset = 0;
        }

        Rect textRect = this.textLayer.bounds;
        // The line height comes from a fixed dimension, not from the text, and the line is
        // centred: a 72-pixel row with a 24-pixel line gets top 24 and bottom 48.
        int textHeight = getResources().getDimensionPixelSize(R.dimen.three_lines_item_first_line_height);
        int textTop = (viewHeight - textHeight) / 2;
        textRect.left = textLeft;
        textRect.top = textTop;
        textRect.right = (r - l) - textRightInset;
        textRect.bottom = textTop + textHeight;
        // The bounds are edited in place on the renderer's own Rect, so updateLayout must follow
        // to rebuild the text for the new width.
        this.textLayer.updateLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildWithMargins(this.coverImage, widthMeasureSpec, 0, heightMeasureSpec, 0);
        // The menu sits beside the cover, so only the cover's width is counted as used for the
        // menu measure; no height is used.
        int widthUsed = 0 + getMeasuredWidthWithMargins(this.coverImage);
        int heightUsed = 0;
        if (this.menuViewDisplayed) {
            measureChildWithMargins(this.menuButton, widthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed);
        }

        // The width is the spec size in any mode, and the height comes from the cover through the
        // base helper, so the menu never changes the row height.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveMeasuredHeight(this, this.coverImage));
    }

    @CallSuper
    public void setContent(@NonNull ItemViewContent subtitledItemViewContent) {
        // TextUtils.equals treats two nulls as equal, so binding the same title again skips the
        // relayout.
        if (!TextUtils.equals(this.textLayer.text, subtitledItemViewContent.title)) {
            this.textLayer.text = subtitledItemViewContent.title;
            this.textLayer.updateLayout();
        }
        // Unlike the CharSequence overload, this one leaves the content description untouched and
        // also applies the item's menu flag.
        setIsMenuViewDisplayed(!subtitledItemViewContent.menuHidden);
    }

    @CallSuper
    public void setContent(CharSequence subtitle) {
        if (!TextUtils.equals(this.textLayer.text, subtitle)) {
            this.textLayer.text = subtitle;
            setContentDescription(subtitle);
            this.textLayer.updateLayout();
        }
    }

    public void setIsMenuViewDisplayed(boolean displayed) {
        if (displayed != this.menuViewDisplayed) {
            this.menuViewDisplayed = displayed;
            // GONE together with requestLayout makes the next measure and layout passes skip the
            // menu, so the text widens to the right edge.
            this.menuButton.setVisibility(displayed ? View.VISIBLE : View.GONE);
            requestLayout();
        }
    }
}
