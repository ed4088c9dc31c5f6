/*
 * Builds a native ad card. It has a large image on the left, an optional small icon, a title, a
 * description block, an advertisement claim with a call-to-action beside it, and a call-to-action
 * icon on the right, all over a container view that fills the card. Each constructor calls
 * initViews to inflate the layout and bind children to fields inherited from the base class.
 * bindContent fills in the texts. onMeasure sizes every child and takes the card height from the
 * image. onLayout places each child using the image's measured size as its reference.
 */
package com.garlemex.android.ui.recyclerview.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import deezer.android.app.R;

import unnamed.BaseNativeAdView;

public class LargeNativeAdView extends BaseNativeAdView {

    public LargeNativeAdView(Context context) {
        this(context, null);
    }

    public LargeNativeAdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LargeNativeAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(21)
    public LargeNativeAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    protected final void initViews() {
        // The child fields are inherited and filled only here, so this must run before any
        // measure, layout or bind uses them.
        LayoutInflater.from(getContext()).inflate(R.layout.large_native_ad_view_base, this, true);
        this.adImage = (ImageView) findViewById(R.id.native_ad_image);
        this.adIcon = (ImageView) findViewById(R.id.native_ad_icon);
        this.titleView = (TextView) findViewById(R.id.link_title);
        this.descriptionView = (TextView) findViewById(R.id.native_ad_description);
        this.advertisementClaimView = (TextView) findViewById(R.id.advertisement_claim);
        this.ctaView = (TextView) findViewById(R.id.call_to_action);
        this.ctaIconView = (ImageView) findViewById(R.id.call_to_action_icon);
        this.descriptionLayout = (LinearLayout) findViewById(R.id.description_layout);
        this.adContainerView = findViewById(R.id.native_ad_container_view);
    }

    public final void bindContent(@Nullable String title, @Nullable String description, @Nullable String callToAction, @NonNull CharSequence advertisementClaim) {
        this.titleView.setText(title);
        setContentDescription(title);
        this.descriptionView.setText(description);
        this.ctaView.setText(callToAction);
        this.advertisementClaimView.setText(advertisementClaim);
        // The info icon goes in the right-hand compound drawable slot, the zeros leave the other
        // three sides empty, and the 8 is raw pixels, not scaled by density.
        this.advertisementClaimView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info_grey_circle_8, 0);
        this.advertisementClaimView.setCompoundDrawablePadding(8);
        // The claim's and call-to-action's measured widths decide positions in onLayout, so new
        // text needs a fresh measure and layout.
        requestLayout();
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int iconWidth = 0;

        layoutChild(this.adImage, 0, 0, this.adImage.getMeasuredWidth(), this.adImage.getMeasuredHeight());
        if (this.adIcon.getVisibility() != View.GONE) {
            // A GONE icon adds no width, so the title and description start right at the image's
            // edge.
            iconWidth = this.adIcon.getMeasuredWidth();
        }
        // Worked example: a 400-pixel card with a 100-pixel image and a 24-pixel call-to-action
        // icon with 8 left padding gives 268; with left padding 16 and a 40-pixel icon, the text
        // column is 268 - 16 - 40 = 212.
        int contentWidth = ((r - l) - this.adImage.getMeasuredWidth()) - (this.ctaIconView.getMeasuredWidth() + this.ctaIconView.getPaddingLeft());
        int widthButPadding = (contentWidth - getPaddingLeft()) - iconWidth;

        layoutChild(this.titleView, this.adImage.getMeasuredWidth() + iconWidth, 0, widthButPadding, this.titleView.getMeasuredHeight());

        if (iconWidth > 0) {
            layoutChild(this.adIcon, this.adImage.getMeasuredWidth(), 0, this.adIcon.getMeasuredWidth(), this.adIcon.getMeasuredHeight());
        }

        layoutChild(this.descriptionLayout, this.adImage.getMeasuredWidth() + iconWidth, this.titleView.getMeasuredHeight(), widthButPadding, this.adImage.getMeasuredHeight());
        // Writing widths into layout params moves nothing now; the next measure pass builds exact
        // child specs from them.
        this.descriptionLayout.getLayoutParams().width = widthButPadding;

        // The description text gets the column width minus its container's horizontal padding.
        this.descriptionView.getLayoutParams().width = (widthButPadding - this.descriptionLayout.getPaddingLeft()) - this.descriptionLayout.getPaddingRight();
        this.titleView.getLayoutParams().width = widthButPadding;
        // The claim and the call-to-action sit on the image's bottom edge, side by side, with the
        // call-to-action starting where the claim's measured width ends.
        layoutChildFromBottom(this.advertisementClaimView, this.adImage.getMeasuredWidth() + iconWidth, this.adImage.getMeasuredHeight(), this.advertisementClaimView.getMeasuredWidth(), this.advertisementClaimView.getMeasuredHeight());
        layoutChildFromBottom(this.ctaView, iconWidth + (this.adImage.getMeasuredWidth() + this.advertisementClaimView.getMeasuredWidth()), this.adImage.getMeasuredHeight(), this.ctaView.getMeasuredWidth(), this.ctaView.getMeasuredHeight());
        // The icon's right edge is inset by the left padding, and the icon is centred on the
        // image's height.
        layoutChildFromRight(this.ctaIconView, (r - l) - getPaddingLeft(), (this.adImage.getMeasuredHeight() / 2) - (this.ctaIconView.getMeasuredHeight() / 2), this.ctaIconView.getMeasuredWidth(), this.ctaIconView.getMeasuredHeight());
        // The container spans the card's full current size from getWidth and getHeight.
        layoutChild(this.adContainerView, 0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildWithMargins(this.adImage, widthMeasureSpec, 0, heightMeasureSpec, 0);
        measureChildWithMargins(this.titleView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        // A width spec of 0 is UNSPECIFIED, so these children take their own wanted width or the
        // exact width their layout params carry, such as the ones onLayout writes.
        measureChildWithMargins(this.descriptionLayout, 0, 0, heightMeasureSpec, 0);
        getMeasuredHeightWithMargins(this.descriptionLayout);
        getMeasuredWidthWithMargins(this.descriptionLayout);
        measureChildWithMargins(this.adIcon, 0, 0, heightMeasureSpec, 0);
        measureChildWithMargins(this.advertisementClaimView, 0, 0, heightMeasureSpec, 0);
        measureChildWithMargins(this.ctaIconView, 0, 0, heightMeasureSpec, 0);
        measureChildWithMargins(this.ctaView, 0, 0, heightMeasureSpec, 0);
        // Only the image and its margins set the card height; the width is the spec size in any
        // mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getMeasuredHeightWithMargins(this.adImage) + 0);
    }
}
