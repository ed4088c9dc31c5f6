/*
 * Renders a theme radio row with a cover, a title drawn by an ItemTouchDelegate, a TagsView second
 * line showing either tags or a radio label, and a menu button and optional love icon at the
 * right. bind reads display flags into loveVisible, showTags and showTitle. onMeasure and onLayout
 * then use loveVisible to reserve width for the love icon. Layout places the cover from the left
 * and the menu and love icon from the right, and the span between them holds the title bounds and
 * the tags line.
 */
package com.garlemex.android.ui.recyclerview.widget.items;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.garlemex.android.ui.widget.TagsView;

import deezer.android.app.R;

import java.util.List;

import unnamed.ItemTouchDelegate;
import unnamed.BaseItemView;
import unnamed.StringResources;
import unnamed.ThemeRadio;

public class ThemeRadioWithCoverItemView extends BaseItemView<ThemeRadio> {

    /**
     * Found under the second-line id and cast to TagsView; the text color is set once in init.
     */
    private TagsView tagsView;

    /**
     * Flag to instruct the method to draw the 'Love' button view
     **/
    private boolean loveVisible = true;
    /**
     * Overwritten on every bind; these defaults only hold before the first bind.
     */
    private boolean showTags = true;
    private boolean showTitle = false;

    public ThemeRadioWithCoverItemView(Context context) {
        super(context);
    }

    public ThemeRadioWithCoverItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeRadioWithCoverItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ThemeRadioWithCoverItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_generic_radio_with_cover_internal;
    }

    @Override
    protected final void init(@NonNull Context pContext, @Nullable AttributeSet pAttrs, int pDefStyleAttr, int pDefStyleRes) {
        super.init(pContext, pAttrs, pDefStyleAttr, pDefStyleRes);

        tagsView = (TagsView) findViewById(R.id.list_item_second_line);
        menuButton = (ImageView) findViewById(R.id.list_item_menu_button);
        loveIcon = (ImageView) findViewById(R.id.list_item_love);

        final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.density = pContext.getResources().getDisplayMetrics().density;
        paint.setColor(titleTextColor.getColorForState(getDrawableState(), 0));
        paint.setTextSize(pContext.getResources().getDimension(R.dimen.text_body_mat));

        // coverView is assigned after the delegate, and the tags color is set last; all lookups
        // follow super.init.
        this.titleDelegate = new ItemTouchDelegate(paint, pContext, 1);
        coverView = (ImageView) findViewById(R.id.list_item_cover);
        tagsView.setTextColor(secondaryTextColor);
    }

    /**
     * Flag bit 1 shows the love icon, whatever the item id, bit 2 shows tags, and bit 4 shows the
     * radio label.
     */
    public final void bind(@NonNull ThemeRadio pItem, int pDisplayFlags) {
        this.loveVisible = (pDisplayFlags & 1) != 0;
        this.showTags = (pDisplayFlags & 2) != 0;
        this.showTitle = (pDisplayFlags & 4) != 0;
        boolean hasInvalidatedTouchDelegate = false;
        if (this.loveVisible) {
            getLoveIconView().setVisibility(View.VISIBLE);
            setLoved(pItem.loved);
        } else {
            getLoveIconView().setVisibility(View.GONE);
        }

        // The title change check treats two nulls as equal, and only a real change refreshes the
        // content description and delegate layout.
        if (!TextUtils.equals(titleDelegate.text, pItem.title)) {
            titleDelegate.text = pItem.title;
            setContentDescription(pItem.title);
            hasInvalidatedTouchDelegate = true;
        }

        if (hasInvalidatedTouchDelegate) {
            titleDelegate.updateLayout();
        }

        // Tags win over the label: flags 6 pass tags and no label, flags 4 alone pass the
        // "title.radio" label and null tags, and neither bit passes two nulls.
        CharSequence title = null;
        List tags = null;
        if (this.showTags) {
            tags = pItem.tags;
        } else if (this.showTitle) {
            title = StringResources.getText("title.radio");
        }
        tagsView.setContent(title, tags);
    }

    /**
     * The cover sits at the left padding, the menu at the right padding, and the love icon to the
     * menu's left when visible; differenceRight adds the love icon's width without its margins.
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

        final Rect touchDelegateRect = titleDelegate.bounds;

        // 2) Second line, start-aligned after larger left icon
        differenceTop = (contentMaxHeight - tagsView.getMeasuredHeight() - tagsView.getMeasuredHeight()) / 2;
        // Two rows each as tall as the tags view are centered: with a 72 px row and 20 px tags,
        // the title spans 16 to 36 and the tags view starts at 36.
        touchDelegateRect.top = differenceTop;
        touchDelegateRect.bottom = tagsView.getMeasuredHeight() + differenceTop;
        layoutChild(this.tagsView, differenceLeft, differenceTop + tagsView.getMeasuredHeight(),
                r - l - differenceRight - differenceLeft, tagsView.getMeasuredHeight());

        // The title bounds use the same horizontal span as the tags view before updateLayout.
        touchDelegateRect.left = differenceLeft;
        touchDelegateRect.right = r - l - differenceRight;

        this.titleDelegate.updateLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cover is measured first, then the menu button, then the love icon only when visible,
        // and the tags view last against all the width used; the height is fixed.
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
        measureChildWithMargins(tagsView, widthMeasureSpec, availableButtonWidth, heightMeasureSpec, availableHeight);

        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), availableHeight);
    }
}
