/*
 * Renders a navigation link row: an icon on the left, an arrow on the right and a title painted on
 * the canvas between them, plus an item count beside the arrow in tablet mode only. The
 * three-argument constructor inflates the layout, reads the tablet flag and builds the text
 * drawers. setLinkContent binds the title, count and icon. onMeasure fixes the row height.
 * onLayout computes the bounds that the drawers paint into in onDraw. The tablet flag, read once,
 * decides whether the count drawer exists, and onDraw and onLayout check the flag before touching
 * it.
 */
package com.garlemex.android.ui.recyclerview.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View.MeasureSpec;
import android.widget.ImageView;

import deezer.android.app.R;

import unnamed.ItemCountDrawer;
import unnamed.ViewGroupBase;
import unnamed.LinkIcons;
import unnamed.LinkTitleDrawer;

public class LinkView extends ViewGroupBase {
    private ImageView arrowView;
    public ImageView iconView;
    public LinkTitleDrawer textLabel;
    public ItemCountDrawer tabletLabelDrawer;
    /**
     * Read once from a resource bool; the count drawer and its right margin are set only when it
     * is true.
     */
    private boolean tabletMode;
    private int tabletMarginRight;
    private Resources resources;

    public LinkView(Context context) {
        this(context, null);
    }

    public LinkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        this.resources = getContext().getResources();
        this.tabletMode = this.resources.getBoolean(R.bool.tablet_mode);
        this.arrowView = (ImageView) findViewById(R.id.link_arrow);
        this.iconView = (ImageView) findViewById(R.id.list_item_icon);
        if (this.tabletMode) {
            TextPaint textPaint = new TextPaint(1);
            textPaint.density = this.resources.getDisplayMetrics().density;
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_nb_item_grey));
            textPaint.setTextSize(getContext().getResources().getDimension(R.dimen.text_nb_item_size));
            // Style 0 is Typeface.NORMAL, applied to the medium sans-serif family.
            textPaint.setTypeface(Typeface.create("sans-serif-medium", 0));
            this.tabletLabelDrawer = new ItemCountDrawer(textPaint);
            this.tabletMarginRight = this.resources.getDimensionPixelOffset(R.dimen.text_nb_item_margin_right);
        }

        TextPaint textPaint2 = new TextPaint(1);
        textPaint2.density = this.resources.getDisplayMetrics().density;
        textPaint2.setColor(ContextCompat.getColor(getContext(), R.color.text_body_mat));
        textPaint2.setTextSize(getContext().getResources().getDimension(R.dimen.text_body_mat));
        textPaint2.setTypeface(Typeface.create("sans-serif-medium", 0));
        this.textLabel = new LinkTitleDrawer(textPaint2, getContext());
    }

    @TargetApi(21)
    public LinkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void setLinkContent(@Nullable CharSequence title, int drawableResId, int nbItem) {
        boolean hasLayoutChanged = false;

        // Only a title change updates the content description and triggers a relayout;
        // TextUtils.equals treats two nulls as equal.
        if (!TextUtils.equals(this.textLabel.text, title)) {
            this.textLabel.text = title;
            setContentDescription(title);
            hasLayoutChanged = true;
        }
        // Counts of zero or below hide the count by passing false with 0; the count is reapplied
        // on every call, changed or not.
        if (nbItem > 0) {
            this.textLabel.setItemCount(true, nbItem);
        } else {
            this.textLabel.setItemCount(false, 0);
        }
        if (hasLayoutChanged) {
            this.textLabel.updateLayout();
        }

        // The passed value is mapped through LinkIcons.getIconRes, and the image shows whatever
        // resource that lookup returns.
        this.iconView.setImageResource(LinkIcons.getIconRes(drawableResId));
    }

    protected int getItemHeight() {
        return this.resources.getDimensionPixelSize(R.dimen.generic_view_item_link_height);
    }

    protected int getLayoutId() {
        return R.layout.link_view_base;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.tabletMode) {
            this.tabletLabelDrawer.draw(canvas);
        }
        this.textLabel.draw(canvas);
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int viewHeight = b - t;
        // The icon is pinned to the left padding and centred vertically: in a 56-pixel row, a
        // 24-pixel icon gets top 16.
        layoutChild(this.iconView, paddingLeft, (viewHeight - this.iconView.getMeasuredHeight()) / 2, this.iconView.getMeasuredWidth(), this.iconView.getMeasuredHeight());
        int textPaddingLeft = getOccupiedWidth(this.iconView);
        // The arrow's right edge sits on the right padding, and the arrow is centred vertically
        // like the icon.
        layoutChildFromRight(this.arrowView, (r - l) - paddingRight, (viewHeight - this.arrowView.getMeasuredHeight()) / 2, this.arrowView.getMeasuredWidth(), this.arrowView.getMeasuredHeight());
        int textPaddingRight = this.arrowView.getMeasuredWidth() + paddingRight;
        if (this.tabletMode) {
            // The item count sits between the title and the arrow; the title ends where the count starts.
            Rect labelRect = this.tabletLabelDrawer.bounds;
            labelRect.top = 0;
            labelRect.bottom = viewHeight;
            // The label's left edge is the margin from the right and its right edge stops before
            // the arrow; right - left is the label width, so adding it widens the title's right
            // inset by the label width.
            labelRect.left = (r - l) - this.tabletMarginRight;
            labelRect.right = (r - l) - textPaddingRight;
            // Example: in a 400-pixel row with an 80-pixel margin and an arrow plus padding of 40,
            // the label spans 320 to 360 and the inset grows from 40 to 80.
            textPaddingRight += labelRect.right - labelRect.left;
            this.tabletLabelDrawer.updateLayout();
        }

        Rect textRect = this.textLabel.bounds;
        textRect.top = 0;
        textRect.bottom = viewHeight;
        // The title starts after the icon's occupied width plus the left padding the icon was
        // placed at.
        textRect.left = textPaddingLeft + paddingLeft;
        // The title ends at the arrow, or in tablet mode where the count begins, which is 320 in
        // the example above.
        textRect.right = (r - l) - textPaddingRight;
        this.textLabel.updateLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row height is a fixed dimension and becomes the measured height whatever the height
        // spec says; it is also passed as height already used when measuring the icon and arrow.
        int heightUsed = getItemHeight();
        measureChildWithMargins(this.iconView, widthMeasureSpec, 0, heightMeasureSpec, heightUsed);
        // The arrow is measured with the icon's width plus margins counted as already used.
        measureChildWithMargins(this.arrowView, widthMeasureSpec, 0 + getMeasuredWidthWithMargins(this.iconView), heightMeasureSpec, heightUsed);
        getMeasuredWidthWithMargins(this.arrowView);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), heightUsed);
    }
}
