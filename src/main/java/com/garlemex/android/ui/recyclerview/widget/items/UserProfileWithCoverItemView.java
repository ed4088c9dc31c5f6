/*
 * Renders a user row with a cover image at the left, an optional follow icon at the right, and
 * between them the user's name drawn by a text delegate above an optional second line showing a
 * profile title and a formatted count. bind decodes the flag bits and the follow status into the
 * wantsTitle, wantsCount and actionState fields. onMeasure and onLayout then read those fields to
 * decide which children to measure and place. The name is not a child view: titleDelegate draws it
 * inside bounds that onLayout computes each pass.
 */
package com.garlemex.android.ui.recyclerview.widget.items;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import deezer.android.app.R;

import unnamed.ItemTouchDelegate;
import unnamed.CountFormatter;
import unnamed.BaseItemView;
import unnamed.StringResources;
import unnamed.StringFormatter;
import unnamed.User;
import unnamed.DrawableUtils;

public class UserProfileWithCoverItemView extends BaseItemView<User> {

    /**
     * Set by bind from flag bit 0x04; together with wantsCount it decides whether the second line
     * is measured and laid out.
     */
    private boolean wantsTitle;
    private boolean wantsCount;

    /**
     * Holds the follow status when the action flag is set, otherwise 2; the value 2 makes
     * onMeasure and onLayout skip the follow icon and give its width to the text.
     */
    private int actionState;

    private AppCompatTextView secondLine;

    public UserProfileWithCoverItemView(Context context) {
        super(context);
    }

    public UserProfileWithCoverItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserProfileWithCoverItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public UserProfileWithCoverItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected final void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.init(context, attrs, defStyleAttr, defStyleRes);

        loveIcon = findViewById(R.id.list_item_love);

        secondLine = findViewById(R.id.list_item_second_line);

        // Paint for the name, built from the screen density, the title colour for the current
        // drawable state (0 if no state matches) and the body text size, then handed to the
        // delegate that draws the name.
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(titleTextColor.getColorForState(getDrawableState(), 0));
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.text_body_mat));
        titleDelegate = new ItemTouchDelegate(textPaint, context);

        coverView = findViewById(R.id.list_item_cover);
    }

    /**
     * @param user
     * @param flags 0x01 : 0-no follow action, 1-follow action
     *              0x02 : 0-no count, 1-count
     *              0x04 : 0-no profile, 1-profile
     *
     */
    public final void bind(@NonNull User user, int followStatus, int flags) {
        // Example: flags 6 (0x02 | 0x04) gives showsAction false, wantsCount true and wantsTitle
        // true, so actionState becomes 2 and the second line carries both title and count.
        boolean showsAction = (flags & 1) != 0;
        wantsCount = (flags & 2) != 0;
        wantsTitle = (flags & 4) != 0;

        actionState = showsAction ? followStatus : 2;

        int loveResId = 0;
        int colorId = 0;
        int loveVisibility = GONE;
        // Icon visibility and drawable depend on followStatus alone: 0 shows the add icon in the
        // overflow colour, 1 shows the following icon in blue, and 2 or any other value hides it
        // and leaves loveResId at 0.
        switch (followStatus) {
            case 0:
                loveResId = R.drawable.user_add_24;
                colorId = R.color.list_item_overflow_mat;
                loveVisibility = VISIBLE;
                break;
            case 1:
                loveResId = R.drawable.following;
                colorId = com.garlemex.core_ui.R.color.blue;
                loveVisibility = VISIBLE;
                break;
            case 2:
                break;
        }
        loveIcon.setVisibility(loveVisibility);

        // When loveResId is 0, no tinted drawable is built and the icon's image is cleared.
        Drawable loveIconDrawable = loveResId != 0 ? DrawableUtils.getTintedDrawable(getContext(), loveResId, ContextCompat.getColor(getContext(), colorId)) : null;
        loveIcon.setImageDrawable(loveIconDrawable);

        // Each part is null when its flag is off; the parts are joined with " - " to form the
        // second line.
        String formattedCount = wantsCount ? StringFormatter.format(CountFormatter.format(user.getCount())) : null;
        String title = wantsTitle ? StringResources.get("title.profile").toString() : null;
        String desc = StringFormatter.join(" - ", false, new String[]{title, formattedCount});
        this.secondLine.setText(desc);

        String userName = user.getDisplayName();
        boolean changed = false;
        // Text, content description and text layout are refreshed only when the display name
        // differs, so rebinding the same user does not rebuild the layout.
        if (!TextUtils.equals(this.titleDelegate.text, userName)) {
            this.titleDelegate.text = userName;
            setContentDescription(userName);
            changed = true;
        }

        if (changed) {
            titleDelegate.updateLayout();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_generic_user_profile_with_cover_internal;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int horizontalPadding = getPaddingLeft();

        int cursorX = horizontalPadding;

        // The cover is vertically centred at the left padding; cursorX then moves past its width
        // plus margins to where the text column starts.
        layoutChild(coverView, cursorX, (b - t - coverView.getMeasuredHeight()) / 2, coverView.getMeasuredWidth(), coverView.getMeasuredHeight());
        cursorX += getWidthWithMargins(coverView);

        // rightCursorX is the space reserved at the right for padding and, when an action is
        // shown, the follow icon, which is right-aligned and vertically centred.
        int rightCursorX = getPaddingRight();
        if (actionState != 2) {
            rightCursorX += loveIcon.getMeasuredWidth();
            layoutChild(loveIcon, r - l - rightCursorX, (b - t - loveIcon.getMeasuredHeight()) / 2, loveIcon.getMeasuredWidth(), loveIcon.getMeasuredHeight());
        }

        // Centres a block two second-line heights tall: a height of 64 and a second line of 20
        // give secondLineY 12, name bounds 12..32 and the second line at 32..52.
        int secondLineY = (b - t - secondLine.getMeasuredHeight() - secondLine.getMeasuredHeight()) / 2;
        Rect bounds = titleDelegate.bounds;
        if (wantsCount || wantsTitle) {
            bounds.top = secondLineY;
            bounds.bottom = secondLineY + secondLine.getMeasuredHeight();
            layoutChild(secondLine, cursorX, secondLineY + secondLine.getMeasuredHeight(), r - l - rightCursorX - cursorX, secondLine.getMeasuredHeight());
            bounds.left = cursorX;
            bounds.right = r - l - rightCursorX;
        } else {
            // Without a second line, the name bounds take the full height.
            bounds.top = 0;
            bounds.bottom = b - t;
            bounds.left = cursorX;
            bounds.right = r - l - rightCursorX;
        }
        // Re-run after every bounds change so the delegate's text layout matches the current
        // width.
        titleDelegate.updateLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is fixed to the item height whatever the height spec says; only the width
        // comes from the spec.
        final int currentItemHeight = getItemHeight();

        // x is the width already used, passed as widthUsed so each later child is measured against
        // what remains after the cover and the icon.
        int x = 0;

        measureChildWithMargins(coverView, widthMeasureSpec, x, heightMeasureSpec, currentItemHeight);
        x += getMeasuredWidthWithMargins(coverView);

        if (actionState != 2) {
            measureChildWithMargins(loveIcon, widthMeasureSpec, x, heightMeasureSpec, currentItemHeight);
            x += getMeasuredWidthWithMargins(loveIcon);
        }

        if (wantsCount || wantsTitle) {
            measureChildWithMargins(secondLine, widthMeasureSpec, x, heightMeasureSpec, currentItemHeight);
        }

        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), currentItemHeight);
    }
}
