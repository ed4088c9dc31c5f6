/*
 * Renders a talk show playlist row with a cover image at the left, a title drawn by an
 * ItemTouchDelegate and a second line naming the author. init looks up the views and builds the
 * title paint, and bind fills in the title, author line, badge and cover from a TalkShowPlaylist.
 * onMeasure and onLayout place the cover first and give the rest of the width to the text. Both
 * bind and onLayout write the delegate's text or bounds, and each follows with updateLayout.
 */
package com.garlemex.android.ui.recyclerview.widget.items;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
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
import unnamed.StringResources;
import unnamed.ListItemData;
import unnamed.TalkShowPlaylist;

public class TalkShowPlaylistItemView extends BaseItemView<TalkShowPlaylist> {

    /**
     * Assigned in init; setSecondLine, onMeasure and onLayout use it without a null check.
     */
    private AppCompatTextView secondLineView;

    public TalkShowPlaylistItemView(Context context) {
        super(context);
    }

    public TalkShowPlaylistItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TalkShowPlaylistItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TalkShowPlaylistItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * coverView is assigned here, after super.init, and is laid out and measured first; this row
     * has no menu button or love icon.
     */
    @Override
    protected final void init(@NonNull Context pContext, @Nullable AttributeSet pAttrs, int pDefStyleAttr, int pDefStyleRes) {
        super.init(pContext, pAttrs, pDefStyleAttr, pDefStyleRes);

        secondLineView = (AppCompatTextView) findViewById(R.id.list_item_second_line);

        final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.density = pContext.getResources().getDisplayMetrics().density;
        paint.setColor(titleTextColor.getColorForState(getDrawableState(), 0));
        paint.setTextSize(pContext.getResources().getDimension(R.dimen.text_body_mat));

        titleDelegate = new ItemTouchDelegate(paint, pContext, 1);
        coverView = (ImageView) findViewById(R.id.list_item_cover);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_generic_talk_show_playlist_with_cover_internal;
    }

    /**
     * The title check skips the description and delegate work when the text is unchanged, with two
     * nulls treated as equal.
     */
    public final void bind(@NonNull TalkShowPlaylist pItem) {
        boolean hasInvalidatedTouchDelegate = false;

        if (!TextUtils.equals(titleDelegate.text, pItem.getTitle())) {
            titleDelegate.text = (pItem.getTitle());
            setContentDescription(pItem.getTitle());
            hasInvalidatedTouchDelegate = true;
        }

        if (hasInvalidatedTouchDelegate) {
            titleDelegate.updateLayout();
        }
        String author = pItem.getAuthor();
        // A null or empty author still goes through setSecondLine with "", so any author text left
        // from an earlier bind is replaced.
        if (!TextUtils.isEmpty(author)) {
            CharSequence secondLineText = StringResources.get("word.by.x", new String[]{author});
            setSecondLine(secondLineText);
        } else {
            setSecondLine("");
        }

        // Badge and cover are read through the ListItemData type, and the cover is handed to
        // coverBinder on every bind.
        titleDelegate.setBadge(((ListItemData) pItem).badge);
        coverBinder.bind(((ListItemData) pItem).cover);
    }

    /**
     * Reapplies secondaryTextColor together with the text each time.
     */
    private void setSecondLine(CharSequence symbolString) {
        // Set the text
        secondLineView.setText(symbolString);

        // Set the second line color state
        secondLineView.setTextColor(secondaryTextColor);
    }

    /**
     * The cover sits at the left padding and is centered vertically. With padding 16 and a cover
     * 56 wide plus 16 of margins, differenceLeft is 88, so the text runs from x 88 to the right
     * padding.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int startOffset = getPaddingLeft();
        final int endOffset = getPaddingRight();
        int differenceLeft;
        int differenceTop;

        int contentMaxHeight;
        contentMaxHeight = b - t;

        // 1) The bigger icon :
        layoutChild(coverView, startOffset, (contentMaxHeight - coverView.getMeasuredHeight()) / 2, coverView.getMeasuredWidth(),
                coverView.getMeasuredHeight());

        differenceLeft = startOffset + getWidthWithMargins(coverView);

        final Rect touchDelegateRect = titleDelegate.bounds;

        // 2) Second line, start-aligned after larger left icon
        differenceTop = (contentMaxHeight - secondLineView.getMeasuredHeight() - secondLineView.getMeasuredHeight()) / 2;
        // Two rows each as tall as the second line are centered: for a 64 px row and an 18 px
        // line, the top is (64 - 36) / 2 = 14, the title spans 14 to 32 and the second line starts
        // at 32.
        touchDelegateRect.top = differenceTop;
        touchDelegateRect.bottom = secondLineView.getMeasuredHeight() + differenceTop;
        layoutChild(secondLineView, differenceLeft, differenceTop + secondLineView.getMeasuredHeight(),
                r - l - endOffset - differenceLeft, secondLineView.getMeasuredHeight());

        // The title bounds share the second line's horizontal span and are fixed before
        // updateLayout.
        touchDelegateRect.left = differenceLeft;
        touchDelegateRect.right = r - l - endOffset;
        titleDelegate.updateLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cover is measured with no width used, then the second line with the cover's width
        // and margins counted as used; the height is the fixed item height.
        int availableHeight = getItemHeight();
        int availableWidth = 0;

        // Bigger icon
        // Measure the view with optional margins
        measureChildWithMargins(coverView, widthMeasureSpec, availableWidth, heightMeasureSpec, availableHeight);

        // Recompute the available width
        availableWidth += getMeasuredWidthWithMargins(coverView);

        // Second line
        // Measure the view with optional margins
        measureChildWithMargins(secondLineView, widthMeasureSpec, availableWidth, heightMeasureSpec, availableHeight);

        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),
                availableHeight
        );
    }
}
