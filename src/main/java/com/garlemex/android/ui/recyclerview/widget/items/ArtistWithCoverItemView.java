/*
 * A list row for an artist, with the same cover, menu, love icon, drawn title and second line as
 * the album row, and the same measure and layout arithmetic. bind reads three flag bits: 4 for the
 * love icon, 2 for an "artist" label and 1 for a fan count. The second line is the label and the
 * formatted fan count joined with " - ". The title is the artist name, and it is relaid out only
 * when the name changes or on a layout pass. setDescription writes the second line directly, and
 * the next bind overwrites it.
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
import unnamed.CountFormatter;
import unnamed.BaseItemView;
import unnamed.StringResources;
import unnamed.StringFormatter;
import unnamed.Artist;

public class ArtistWithCoverItemView extends BaseItemView<Artist> {
    /**
     * Shared by bind, onMeasure and onLayout. The default of true means an unbound row reserves
     * room for the love icon.
     */
    private boolean loveVisible = true;
    private AppCompatTextView secondLine;

    public int getLayoutId() {
        return R.layout.item_generic_artist_with_cover_internal;
    }

    public ArtistWithCoverItemView(Context context) {
        super(context);
    }

    public ArtistWithCoverItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ArtistWithCoverItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @TargetApi(21)
    public ArtistWithCoverItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    protected final void init(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super.init(context, attributeSet, defStyleAttr, defStyleRes);
        this.secondLine = (AppCompatTextView) findViewById(R.id.list_item_second_line);
        this.menuButton = (ImageView) findViewById(R.id.list_item_menu_button);
        this.loveIcon = (ImageView) findViewById(R.id.list_item_love);
        TextPaint textPaint = new TextPaint(1);
        textPaint.density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(this.titleTextColor.getColorForState(getDrawableState(), 0));
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.text_body_mat));
        this.titleDelegate = new ItemTouchDelegate(textPaint, context, 1);
        this.coverView = (ImageView) findViewById(R.id.list_item_cover);
        // The second line uses the secondary text colour set up by the base class.
        this.secondLine.setTextColor(this.secondaryTextColor);
    }

    public final void bind(@NonNull Artist data, int flags) {
        boolean titleChanged = true;
        // Example: flags 7 turns on love, label and fans; flags 3 keeps label and fans but hides
        // and drops the love icon from measure and layout.
        this.loveVisible = (flags & 4) != 0;
        boolean showArtistLabel = (flags & 2) != 0;
        boolean showFans = (flags & 1) != 0;
        if (this.loveVisible) {
            getLoveIconView().setVisibility(0);
            setLoved(data.isFavorite());
        } else {
            getLoveIconView().setVisibility(8);
        }
        // The name is compared with the text already shown, so rebinding the same artist skips the
        // title relayout and keeps the content description.
        if (!TextUtils.equals(this.titleDelegate.text, data.getName())) {
            this.titleDelegate.text = data.getName();
            setContentDescription(data.getName());
        } else {
            titleChanged = false;
        }
        int fansCount;
        String fans;
        // Zero or negative counts are hidden.
        if (showFans && (fansCount = data.getFans()) > 0) {
            fans = StringFormatter.asString((CharSequence) CountFormatter.format(fansCount));
        } else {
            fans = null;
        }
        String artistLabel = null;
        if (showArtistLabel) {
            // The label text comes from the string resource with key title.artist, looked up on
            // each bind that asks for it.
            artistLabel = StringResources.get("title.artist").toString();
        }
        // Either entry may be null: the label is null when bit 2 is clear, and fans is null when
        // bit 1 is clear or the count is zero or less.
        this.secondLine.setText(StringFormatter.join(" - ", false, new String[]{artistLabel, fans}));
        // The title is relaid out here only when the name changed; onLayout also relays it out
        // whenever the bounds move.
        if (titleChanged) {
            this.titleDelegate.updateLayout();
        }
    }

    /**
     * Same left-to-right pass as the album row. The cover, then the menu, then the love icon if it
     * is visible each add their width with margins, and the second line is measured against that
     * used width. The height is fixed at getItemHeight.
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
     * The cover is at the left padding and centred vertically. The menu is flush with the right
     * padding, and the love icon is just left of it when visible. rightOffset adds up their widths
     * so the text block ends before them.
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
        rect.right = (right - left) - rightOffset;
        // The title text is laid out again for the new bounds on every layout pass.
        this.titleDelegate.updateLayout();
    }

    /**
     * Replaces the second-line text with the given value; the next bind writes over it.
     */
    public void setDescription(@Nullable CharSequence charSequence) {
        this.secondLine.setText(charSequence);
    }
}
