/*
 * Lays out one editable track row by hand and binds a track into it. onMeasure fixes the row
 * height and measures the checkbox and the grip. The second line gets the width left between them.
 * onLayout then centres the checkbox on the left and the grip on the right, and places the title
 * bounds and the second line in the gap. The title is held by titleDelegate as text plus a bounds
 * rect, not by a child view. bindTrack copies an EditableTrack's title, artist, album and checked
 * state into these pieces. setSelectedStyle swaps the background and the grip tint.
 */
package com.garlemex.android.ui.playlist.edit.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;

import deezer.android.app.R;

import unnamed.ItemTouchDelegate;
import unnamed.BaseItemView;
import unnamed.StringResources;
import unnamed.EditableTrack;

/**
 * Row for one track in the playlist edit list: a checkbox on the left, a grip on the right, and
 * between them the title drawn by titleDelegate above a second text line.
 */
public class PlaylistEditTracksItemView extends BaseItemView<EditableTrack> {

    /**
     * All three are looked up in init and are measured and positioned only by the onMeasure and
     * onLayout code below.
     */
    private CheckBox checkBox;
    private AppCompatImageView gripButton;
    private AppCompatTextView secondLineText;

    public PlaylistEditTracksItemView(Context context) {
        super(context);
    }

    public PlaylistEditTracksItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaylistEditTracksItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public PlaylistEditTracksItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected final void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Runs before the lookups below, which need the row's children to exist already.
        super.init(context, attrs, defStyleAttr, defStyleRes);

        this.checkBox = (CheckBox) findViewById(R.id.list_item_check);
        this.gripButton = (AppCompatImageView) findViewById(R.id.list_item_grip_button);
        this.secondLineText = (AppCompatTextView) findViewById(R.id.list_item_second_line);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the screen density is copied so the delegate measures
        // text at the device scale.
        TextPaint textPaint = new TextPaint(1);
        textPaint.density = context.getResources().getDisplayMetrics().density;
        // The colour is resolved once, for the drawable state at init time, with 0 as the fallback
        // when no state matches.
        textPaint.setColor(this.titleTextColor.getColorForState(getDrawableState(), 0));
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.text_body_mat));
        this.titleDelegate = new ItemTouchDelegate(textPaint, context, 1);
    }

    public final void bindTrack(@NonNull EditableTrack item) {
        ItemTouchDelegate itemTouchDelegate = this.titleDelegate;
        boolean shouldInvalidateEntry = false;
        // Text, content description and relayout change only when the title differs.
        // TextUtils.equals treats two nulls as equal, so rebinding the same track skips
        // updateLayout.
        if (!TextUtils.equals(itemTouchDelegate.text, item.getTitle())) {
            itemTouchDelegate.text = item.getTitle();
            setContentDescription(item.getTitle());
            shouldInvalidateEntry = true;
        }
        // Highlight is cleared on every bind, whether or not the title changed.
        itemTouchDelegate.setHighlighted(false);
        if (shouldInvalidateEntry) {
            itemTouchDelegate.updateLayout();
        }
        // The artist part uses the localized "word.by.x" template filled with the artist name, in
        // the primary colour. With album "B" the line gets " - B" appended in the secondary
        // colour. A null or empty album leaves only the artist part.
        CharSequence artist = styleText(StringResources.get("word.by.x", new String[]{item.getArtistName()}), this.primaryTextColor);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(artist);
        if (!TextUtils.isEmpty(item.getAlbumTitle())) {
            CharSequence albumTitle = styleText(" - " + item.getAlbumTitle(), this.secondaryTextColor);
            builder.append(albumTitle);
        }
        this.secondLineText.setText(builder);
        this.checkBox.setChecked(item.isChecked());
    }

    public final void setSelectedStyle(boolean highlighting) {
        // The highlighted branch returns early so the default ripple background and overflow tint
        // below are not applied over it.
        if (highlighting) {
            setBackgroundColor(ContextCompat.getColor(getContext(), 17170443));
            this.gripButton.setColorFilter(ContextCompat.getColor(getContext(), com.garlemex.core_ui.R.color.blue));
            return;
        }
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ripple_cell_background));
        this.gripButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.list_item_overflow_mat));
    }

    @Override
    protected int getItemHeight() {
        // onMeasure uses this as the row height whatever heightMeasureSpec asks for.
        return getContext().getResources().getDimensionPixelSize(R.dimen.generic_view_item_with_cover_height);
    }

    public int getLayoutId() {
        return R.layout.item_playlist_track_order_internal;
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        // Child positions are relative to this view, so b - t is the row height. The checkbox and
        // grip are centred in it: a 72px row and a 24px checkbox put the checkbox top at 24.
        int measuredHeight = b - t;
        layoutChild(this.checkBox, paddingLeft, (measuredHeight - this.checkBox.getMeasuredHeight()) / 2, this.checkBox.getMeasuredWidth(), this.checkBox.getMeasuredHeight());
        // The text area starts after the left padding plus the checkbox's width including its
        // margins.
        int left = paddingLeft + getWidthWithMargins(this.checkBox);
        // The grip's right edge sits on the right padding, measured from the view's own width r -
        // l.
        layoutChild(this.gripButton, ((r - l) - paddingRight) - this.gripButton.getMeasuredWidth(), (measuredHeight - this.gripButton.getMeasuredHeight()) / 2, this.gripButton.getMeasuredWidth(), this.gripButton.getMeasuredHeight());
        // The text area ends at the grip's left edge: right padding plus grip width.
        int rightInset = paddingRight + this.gripButton.getMeasuredWidth();
        Rect rect = this.titleDelegate.bounds;
        // The title takes the upper row, the second line is placed right below it
        int top = ((measuredHeight - this.secondLineText.getMeasuredHeight()) - this.secondLineText.getMeasuredHeight()) / 2;
        rect.top = top;
        rect.bottom = this.secondLineText.getMeasuredHeight() + top;
        // The second line's width is the gap between left and the grip, e.g. 360 - 56 - 72 = 232
        // for a 360px row, 56px left and 72px right inset.
        layoutChild(this.secondLineText, left, top + this.secondLineText.getMeasuredHeight(), ((r - l) - rightInset) - left, this.secondLineText.getMeasuredHeight());
        rect.left = left;
        rect.right = (r - l) - rightInset;
        // Called after all four bounds are set so the title is re-laid out for the new width.
        this.titleDelegate.updateLayout();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getItemHeight();
        measureChildWithMargins(this.checkBox, widthMeasureSpec, 0, heightMeasureSpec, height);
        // Used width is accumulated so each next child is measured against what remains. The
        // second line therefore gets the width left after the checkbox and the grip.
        int usedWidth = getMeasuredWidthWithMargins(this.checkBox) + 0;
        measureChildWithMargins(this.gripButton, widthMeasureSpec, usedWidth, heightMeasureSpec, height);
        int usedWidthWithGrip = usedWidth + getMeasuredWidthWithMargins(this.gripButton);
        measureChildWithMargins(this.secondLineText, widthMeasureSpec, usedWidthWithGrip, heightMeasureSpec, height);
        // Width comes straight from the parent's spec size; height is the fixed item height.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
