/*
 * A list row for an album: a cover on the left, a menu button against the right padding, an
 * optional love icon just left of it, and two lines of text between them. The title is not a child
 * view; it is drawn by an ItemTouchDelegate inside the rectangle held in its bounds. The second
 * line is an ordinary text view. bind copies the album's text through AlbumTextHelper and sets
 * loveVisible. onMeasure and onLayout both read loveVisible, so the love icon takes space only
 * after a bind has enabled it. Every layout pass rebuilds the title rectangle and relays out the
 * title text.
 */
package com.garlemex.android.ui.recyclerview.widget.items;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import deezer.android.app.R;

import unnamed.ItemTouchDelegate;
import unnamed.BaseItemView;
import unnamed.AlbumTextHelper;
import unnamed.Album;

public class AlbumWithCoverItemView extends BaseItemView<Album> {
    private static final String tag = AlbumWithCoverItemView.class.getSimpleName();
    /**
     * Shared by bind, onMeasure and onLayout. It starts true, so a row measured before its first
     * bind still reserves room for the love icon.
     */
    private boolean loveVisible = true;
    /**
     * One helper is reused for every bind; update fills in its title and subtitle, and bind reads
     * them straight afterwards.
     */
    private final AlbumTextHelper textHelper = new AlbumTextHelper();
    private AppCompatTextView secondLine;

    public AlbumWithCoverItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AlbumWithCoverItemView(Context context) {
        super(context);
    }

    public AlbumWithCoverItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @TargetApi(21)
    public AlbumWithCoverItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public int getLayoutId() {
        return R.layout.item_generic_album_with_cover_internal;
    }

    @Override
    protected final void init(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super.init(context, attributeSet, defStyleAttr, defStyleRes);
        // The second line and the menu, love and cover views below come from the inflated layout,
        // and the measure and layout passes use them directly.
        this.secondLine = (AppCompatTextView) findViewById(R.id.list_item_second_line);
        this.secondLine.setTextColor(this.secondaryTextColor);
        this.menuButton = (ImageView) findViewById(R.id.list_item_menu_button);
        this.loveIcon = (ImageView) findViewById(R.id.list_item_love);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The density is set so text measured with this paint
        // follows the screen's scale.
        TextPaint textPaint = new TextPaint(1);
        textPaint.density = context.getResources().getDisplayMetrics().density;
        // The title colour is taken for the drawable state at init time only.
        textPaint.setColor(this.titleTextColor.getColorForState(getDrawableState(), 0));
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.text_body_mat));
        this.titleDelegate = new ItemTouchDelegate(textPaint, context, 1);
        this.coverView = (ImageView) findViewById(R.id.list_item_cover);
    }

    public final void bind(@NonNull Album data, int flags) {
        boolean titleChanged = true;
        this.textHelper.update(data, flags);
        // Bit value 8 of flags turns the love icon on, e.g. flags 8 or 12 show it and flags 4
        // hides it; a hidden icon is also left out of measure and layout.
        this.loveVisible = (flags & 8) != 0;
        if (this.loveVisible) {
            // 0 is View.VISIBLE and 8 is View.GONE; the loved state is only refreshed while the
            // icon is shown.
            getLoveIconView().setVisibility(0);
            setLoved(data.isFavorite());
        } else {
            getLoveIconView().setVisibility(8);
        }
        CharSequence charSequence = this.textHelper.title;
        // TextUtils.equals also treats two nulls as equal, so rebinding the same title skips the
        // text relayout and keeps the current content description.
        if (TextUtils.equals(this.titleDelegate.text, charSequence)) {
            titleChanged = false;
        } else {
            this.titleDelegate.text = charSequence;
            setContentDescription(charSequence);
        }
        if (titleChanged) {
            this.titleDelegate.updateLayout();
        }
        this.secondLine.setText(this.textHelper.subtitle);
        this.titleDelegate.setBadge(data.badge);
        this.statusIndicator.setStatus(data.getSyncStatus());
    }

    /**
     * Children are measured left to right, and each one gets the width already used by the views
     * before it. Example: cover 64 px with margins, menu 48, love 40; the second line is measured
     * with 152 px already used. The height is always getItemHeight, whatever mode
     * heightMeasureSpec has. The title is not a child, so it is not measured here.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemHeight = getItemHeight();
        measureChildWithMargins(this.coverView, widthMeasureSpec, 0, heightMeasureSpec, itemHeight);
        int coverWidth = 0 + getMeasuredWidthWithMargins(this.coverView);
        measureChildWithMargins(this.menuButton, widthMeasureSpec, coverWidth, heightMeasureSpec, itemHeight);
        int usedWidth = coverWidth + getMeasuredWidthWithMargins(this.menuButton);
        if (this.loveVisible) {
            measureChildWithMargins(this.loveIcon, widthMeasureSpec, usedWidth, heightMeasureSpec, itemHeight);
            usedWidth += getMeasuredWidthWithMargins(this.loveIcon);
        }
        measureChildWithMargins(this.secondLine, widthMeasureSpec, usedWidth, heightMeasureSpec, itemHeight);
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), itemHeight);
    }

    /**
     * The cover sits at the left padding and is centred vertically; e.g. height 72 and cover 56
     * give a top of (72 - 56) / 2 = 8. The menu and love icon are placed from the right edge
     * inward, and rightOffset grows by each one's measured width.
     */
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int height = bottom - top;
        int measuredHeight = (height - this.coverView.getMeasuredHeight()) / 2;
        ImageView imageView = this.coverView;
        layoutChild(imageView, paddingLeft, measuredHeight, imageView.getMeasuredWidth(), this.coverView.getMeasuredHeight());
        int textLeft = paddingLeft + getWidthWithMargins(this.coverView);
        int measuredWidth = right - left;
        layoutChild(this.menuButton, (measuredWidth - paddingRight) - this.menuButton.getMeasuredWidth(), (height - this.menuButton.getMeasuredHeight()) / 2, this.menuButton.getMeasuredWidth(), this.menuButton.getMeasuredHeight());
        int rightOffset = this.menuButton.getMeasuredWidth() + paddingRight;
        if (this.loveVisible) {
            layoutChild(this.loveIcon, (measuredWidth - rightOffset) - this.loveIcon.getMeasuredWidth(), (height - this.loveIcon.getMeasuredHeight()) / 2, this.loveIcon.getMeasuredWidth(), this.loveIcon.getMeasuredHeight());
            rightOffset += this.loveIcon.getMeasuredWidth();
        }
        // The title is drawn directly above the second line, both centered vertically.
        Rect rect = this.titleDelegate.bounds;
        int titleTop = ((height - this.secondLine.getMeasuredHeight()) - this.secondLine.getMeasuredHeight()) / 2;
        rect.top = titleTop;
        rect.bottom = this.secondLine.getMeasuredHeight() + titleTop;
        layoutChild(this.secondLine, textLeft, titleTop + this.secondLine.getMeasuredHeight(), (measuredWidth - rightOffset) - textLeft, this.secondLine.getMeasuredHeight());
        rect.left = textLeft;
        // The title shares its right edge with the second line: the row width minus rightOffset.
        rect.right = (right - left) - rightOffset;
        // Called after the bounds are set, so the title text is laid out again for the current
        // width on every layout pass.
        this.titleDelegate.updateLayout();
    }
}
