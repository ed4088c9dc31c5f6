/*
 * Renders a talk show row with a cover at the left, a menu button at the right, an optional love
 * icon next to it, and between them a title area drawn by an ItemTouchDelegate above a second
 * line. bind reads display flags to decide whether the love icon shows and what the second line
 * says. It stores the icon choice in loveVisible, which onMeasure and onLayout read to reserve or
 * skip the icon's width, so bind has to run before them for positions to match visibility.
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
import unnamed.StringFormatter;
import unnamed.ContentUtils;
import unnamed.TalkShow;

public class TalkShowWithCoverItemView extends BaseItemView<TalkShow> {

    private AppCompatTextView secondLineView;
    /**
     * Defaults to true, so before the first bind the love icon's width is reserved.
     */
    private boolean loveVisible = true;

    public TalkShowWithCoverItemView(Context context) {
        super(context);
    }

    public TalkShowWithCoverItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TalkShowWithCoverItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TalkShowWithCoverItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_generic_talk_show_with_cover_internal;
    }

    @Override
    protected final void init(@NonNull Context pContext, @Nullable AttributeSet pAttrs, int pDefStyleAttr, int pDefStyleRes) {
        super.init(pContext, pAttrs, pDefStyleAttr, pDefStyleRes);

        secondLineView = (AppCompatTextView) findViewById(R.id.list_item_second_line);
        // The secondary color is applied once here, not on each bind.
        secondLineView.setTextColor(secondaryTextColor);

        menuButton = (ImageView) findViewById(R.id.list_item_menu_button);
        loveIcon = (ImageView) findViewById(R.id.list_item_love);

        final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.density = pContext.getResources().getDisplayMetrics().density;
        paint.setColor(titleTextColor.getColorForState(getDrawableState(), 0));
        paint.setTextSize(pContext.getResources().getDimension(R.dimen.text_body_mat));

        this.titleDelegate = new ItemTouchDelegate(paint, pContext, 2);
        coverView = (ImageView) findViewById(R.id.list_item_cover);
    }

    /**
     * Flag bit 1 shows the love icon, but only when ContentUtils does not find the item id empty;
     * bit 2 puts the description on the second line; bit 4 adds the talk show label.
     */
    public final void bind(@NonNull TalkShow pItem, int pDisplayFlags) {
        this.loveVisible = (pDisplayFlags & 1) != 0 && !ContentUtils.isEmpty(pItem.id);
        boolean extra = (pDisplayFlags & 2) != 0;
        boolean hasInvalidatedTouchDelegate = false;
        boolean onlyFavorite = (pDisplayFlags & 4) != 0;
        // setLoved runs only when the icon is visible, so a hidden icon keeps its previous loved
        // state.
        if (this.loveVisible) {
            getLoveIconView().setVisibility(View.VISIBLE);
            setLoved(pItem.loved);
        } else {
            getLoveIconView().setVisibility(View.GONE);
        }

        // The title check uses null-equal comparison, so the same title skips the content
        // description and layout refresh.
        if (!TextUtils.equals(titleDelegate.text, pItem.title)) {
            titleDelegate.text = pItem.title;
            setContentDescription(pItem.title);
            hasInvalidatedTouchDelegate = true;
        }

        if (hasInvalidatedTouchDelegate) {
            this.titleDelegate.updateLayout();
        }
        // Both parts stay null unless their flag is set; with flags 6 the label and the
        // description are joined with " - ".
        String secondLine = null;

        if (extra) {
            secondLine = pItem.description;
        }

        String stats = null;
        if (onlyFavorite) {
            stats = StringResources.getText("title.talk.show").toString();
        }

        secondLine = StringFormatter.join(" - ", false, new String[]{stats, secondLine});

        secondLineView.setText(secondLine);
    }

    /**
     * Width is taken from both sides: with width 360, padding 16, a 48 px menu and a 40 px love
     * icon, the menu sits at x 296, the love icon at x 256 and differenceRight becomes 104. The
     * love icon's margins are not counted.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int startOffset = getPaddingLeft();
        final int endOffset = getPaddingRight();
        int differenceLeft;
        int differenceRight;
        int differenceTop;

        int contentMaxHeight;
        contentMaxHeight = b - t;

        // 1) The bigger icon :
        layoutChild(coverView, startOffset, (contentMaxHeight - coverView.getMeasuredHeight()) / 2, coverView.getMeasuredWidth(),
                coverView.getMeasuredHeight());

        differenceLeft = getWidthWithMargins(coverView) + startOffset;

        // First, offset the menu icon to the correct location
        layoutChild(this.menuButton, r - l - endOffset - this.menuButton.getMeasuredWidth(),
                (contentMaxHeight - this.menuButton.getMeasuredHeight()) / 2,
                this.menuButton.getMeasuredWidth(), this.menuButton.getMeasuredHeight());
        differenceRight = this.menuButton.getMeasuredWidth() + endOffset;

        // Second, offset the love icon to the correct location
        if (this.loveVisible) {
            layoutChild(this.loveIcon, r - l - differenceRight - this.loveIcon.getMeasuredWidth(),
                    (contentMaxHeight - this.loveIcon.getMeasuredHeight()) / 2,
                    this.loveIcon.getMeasuredWidth(), this.loveIcon.getMeasuredHeight());
            differenceRight += this.loveIcon.getMeasuredWidth();
        }

        final Rect touchDelegateRect = this.titleDelegate.bounds;

        // 2) Title area with the second line below it, start-aligned after larger left icon
        final int firstLineHeight = getResources().getDimensionPixelSize(R.dimen.three_lines_item_first_line_height);
        // This row uses its own title height from three_lines_item_first_line_height: an 88 px row
        // with a 24 px title and a 20 px line gives a top of 22, a title from 22 to 46 and the
        // second line from 46.
        differenceTop = (contentMaxHeight - firstLineHeight - secondLineView.getMeasuredHeight()) / 2;
        // The title bounds run from after the cover to the left edge of the love icon, or of the
        // menu when the icon is hidden.
        touchDelegateRect.left = differenceLeft;
        touchDelegateRect.top = differenceTop;
        touchDelegateRect.right = r - l - differenceRight;
        touchDelegateRect.bottom = differenceTop + firstLineHeight;
        layoutChild(secondLineView, differenceLeft, differenceTop + firstLineHeight,
                r - l - differenceRight - differenceLeft, secondLineView.getMeasuredHeight());
        this.titleDelegate.updateLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure order is cover, menu, then the love icon only when loveVisible, then the
        // second line; each is passed the width already used, so the second line gets what is
        // left.
        final int availableHeight = getItemHeight();

        // Bigger icon
        int availableButtonWidth = 0;

        // Measure the view with optional margins
        measureChildWithMargins(coverView, widthMeasureSpec, availableButtonWidth, heightMeasureSpec, availableHeight);

        // Recompute the available width
        availableButtonWidth += getMeasuredWidthWithMargins(coverView);

        // Measure the menu view with optional margins
        measureChildWithMargins(this.menuButton, widthMeasureSpec, availableButtonWidth, heightMeasureSpec, availableHeight);

        // Recompute the available width
        availableButtonWidth += getMeasuredWidthWithMargins(this.menuButton);

        // Measure the love icon
        if (this.loveVisible) {
            // Measure the view with optional margins
            measureChildWithMargins(this.loveIcon, widthMeasureSpec, availableButtonWidth, heightMeasureSpec, availableHeight);

            // Recompute the available width
            availableButtonWidth += getMeasuredWidthWithMargins(this.loveIcon);
        }

        // --- Second line

        // Measure the view with optional margins
        measureChildWithMargins(secondLineView, widthMeasureSpec, availableButtonWidth, heightMeasureSpec, availableHeight);

        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), availableHeight);
    }
}
