/*
 * Lays out a native ad card by hand. initViews inflates the card's layout into this view and
 * stores its children in fields inherited from BaseNativeAdView. bindContent fills those children
 * with text, and onMeasure and onLayout place them. Children stack top to bottom: the cover with
 * the title and description beside it, then a full-width image whose height is 0.5235602 of the
 * inner width, then the call-to-action row, with a container view stretched over the whole card.
 * Every constructor ends in initViews, so the fields are set before any bind or layout pass reads
 * them.
 */
package com.garlemex.android.ui.recyclerview.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import deezer.android.app.R;

import unnamed.BaseNativeAdView;

public class NativeAdView extends BaseNativeAdView {

    public NativeAdView(final Context context) {
        this(context, null);
    }

    public NativeAdView(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors end here with a null AttributeSet and a zero style
     * attribute.
     */
    public NativeAdView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NativeAdView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this view and
     * findViewById can find them. Each cast throws ClassCastException if the layout gives that id
     * a different view type.
     */
    protected final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.native_ad_view_base, this, true);
        this.titleView = (TextView) findViewById(R.id.link_title);
        this.adIcon = (ImageView) findViewById(R.id.list_item_cover);
        this.descriptionView = (TextView) findViewById(R.id.native_ad_description);
        this.adImage = (ImageView) findViewById(R.id.native_ad_image);
        this.descriptionLayout = (LinearLayout) findViewById(R.id.description_layout);
        this.ctaView = (TextView) findViewById(R.id.call_to_action);
        this.advertisementClaimView = (TextView) findViewById(R.id.advertisement_claim);
        this.ctaIconView = (ImageView) findViewById(R.id.call_to_action_icon);
        this.adContainerView = findViewById(R.id.native_ad_container_view);
    }

    /**
     * A null title or description leaves the previous text in place, so a reused view can keep old
     * text. A null or empty call to action hides both its text and its icon. The claim text is
     * always set and gets the info drawable on its right side with 8 pixels of padding.
     */
    public final void bindContent(@Nullable final String titleText, @Nullable final String descriptionText, @Nullable final String callToActionText,
                                  @NonNull final CharSequence adClaimText) {
        if (titleText != null) {
            titleView.setText(titleText);
        }
        // Runs even for a null title, which clears the content description.
        setContentDescription(titleText);
        if (descriptionText != null) {
            descriptionView.setText(descriptionText);
        }
        if (!TextUtils.isEmpty(callToActionText)) {
            ctaView.setText(callToActionText);
            ctaView.setVisibility(View.VISIBLE);
            ctaIconView.setVisibility(View.VISIBLE);
        } else {
            ctaView.setVisibility(View.GONE);
            ctaIconView.setVisibility(View.GONE);
        }
        advertisementClaimView.setText(adClaimText);
        advertisementClaimView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info_grey_circle_8, 0);
        advertisementClaimView.setCompoundDrawablePadding(8);
        // New texts can change child sizes, so a fresh measure and layout pass is requested.
        requestLayout();
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        // When the cover is gone it is not laid out and adds no width. For example, padding 16 and
        // a 64-pixel cover put the text at 80; with no cover and a title left padding of 12, the
        // text starts at 4.
        int coverRight = adIcon.getMeasuredWidth();
        boolean coverVisible = true;
        if (adIcon.getVisibility() == GONE) {
            coverVisible = false;
            coverRight = 0;
        } else {
            layoutChild(adIcon, getPaddingLeft(), getPaddingTop(), coverRight, adIcon.getMeasuredHeight());
        }
        // Without a cover, the title is shifted left by its own left padding
        int textLeft = (coverVisible ? 0 : -titleView.getPaddingLeft()) + getPaddingLeft() + coverRight;

        // The title's top is 0 rather than the top padding. The description row sits below the
        // title, offset by the description text's own top padding, and gets the full inner width.
        layoutChild(titleView, textLeft, 0, titleView.getMeasuredWidth(), titleView.getMeasuredHeight());
        layoutChild(descriptionLayout, textLeft, descriptionView.getPaddingTop() + titleView.getMeasuredHeight(),
                right - left - getPaddingLeft() - getPaddingRight(), descriptionLayout.getMeasuredHeight());

        // Changing the description row's layout params here does not resize it in this pass. The
        // inner width minus the cover width is only read at the next measure.
        descriptionLayout.getLayoutParams().width = right - left - getPaddingRight() - getPaddingLeft() - coverRight;

        // The image's top adds the description text's height, not the description row's height.
        int bottomInset = getPaddingTop() + titleView.getMeasuredHeight() + descriptionView.getMeasuredHeight();

        int adImageWidth = right - left - getPaddingRight() - getPaddingLeft();
        // Uses the same ratio as onMeasure, so the measured height fits the image. An inner width
        // of 1000 gives a height of 523 after the int cast.
        int adImageHeight = (int) (adImageWidth * 0.5235602F);

        layoutChild(adImage, getPaddingLeft(), bottomInset, adImageWidth, adImageHeight);
        bottomInset += adImageHeight;

        layoutChild(ctaView, getPaddingLeft(), bottomInset, ctaView.getMeasuredWidth(), ctaView.getMeasuredHeight());
        // The icon sits right after the CTA text, and its top argument is the CTA bottom minus
        // half the icon height. With bottomInset 300, a 40-pixel CTA and a 24-pixel icon, that top
        // is 328.
        layoutChild(ctaIconView, getPaddingLeft() + ctaView.getMeasuredWidth(), bottomInset + ctaView.getMeasuredHeight() - ctaIconView.getMeasuredHeight() / 2,
                ctaIconView.getMeasuredWidth(), ctaIconView.getMeasuredHeight());
        // Anchored from the right at the view width minus the left padding.
        layoutChildFromRight(advertisementClaimView, right - left - getPaddingLeft(), bottomInset, advertisementClaimView.getMeasuredWidth(), advertisementClaimView.getMeasuredHeight());
        // Laid out last across the whole view, from 0,0 to the full width and height, ignoring
        // padding.
        layoutChild(adContainerView, 0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // super.onMeasure sets a provisional size that setMeasuredDimension replaces at the end.
        // The cover and title offsets passed to measureChildWithMargins count as used space, so
        // each later child is measured with less room.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildWithMargins(adIcon, widthMeasureSpec, 0, heightMeasureSpec, 0);
        int currentLeft = 0 + getMeasuredWidthWithMargins(adIcon);
        int currentTop = 0 + getMeasuredHeightWithMargins(adIcon);
        measureChildWithMargins(titleView, widthMeasureSpec, currentLeft, heightMeasureSpec, currentTop);
        getMeasuredHeightWithMargins(titleView);
        currentLeft += getMeasuredWidthWithMargins(titleView);
        measureChildWithMargins(descriptionLayout, widthMeasureSpec, currentLeft, heightMeasureSpec, currentTop);
        currentTop += getMeasuredHeightWithMargins(descriptionLayout);
        currentLeft += getMeasuredWidthWithMargins(descriptionLayout);
        measureChildWithMargins(adImage, widthMeasureSpec, currentLeft, heightMeasureSpec, currentTop);
        measureChildWithMargins(adContainerView, widthMeasureSpec, currentLeft, heightMeasureSpec, currentTop);
        // Uses the inner width from the spec, the same width the image gets in onLayout.
        currentTop = (int) (currentTop + (MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()) * 0.5235602F);

        // Measure childs of called-to-action row
        currentLeft += getMeasuredWidthWithMargins(adImage);
        advertisementClaimView.measure(currentLeft, currentTop);
        ctaView.measure(currentLeft, currentTop);
        ctaIconView.measure(currentLeft, currentTop);
        // The final height is the stacked content plus the CTA height with its margins and both
        // vertical paddings.
        currentTop += getMeasuredHeightWithMargins(ctaView) + getPaddingTop() + getPaddingBottom();

        // Width is taken from the spec size whatever the spec mode is.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), currentTop);
    }
}
