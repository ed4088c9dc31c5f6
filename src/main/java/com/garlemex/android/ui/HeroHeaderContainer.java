/*
 * Hosts one inflated central block inside a FrameLayout whose height is fixed from the theme. The
 * constructors call loadAttributes, which picks a height and a layout resource from one of two
 * theme attribute pairs depending on whether a shuffle restriction is active. onFinishInflate then
 * inflates that layout and keeps it as the central block. onMeasure forces the stored height, and
 * translation changes are passed on to the block as a scroll offset; both the title position and
 * that forwarding cope with the block not existing yet.
 */
package com.garlemex.android.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import deezer.android.app.R;

import unnamed.AnalyticsProvider;
import unnamed.CentralBlockView;

/**
 * A custom FrameLayout that contains a "Central Block" whose layout and height come from the theme.
 *
 * This view forwards its translation to the central block as a vertical scroll offset.
 */
public class HeroHeaderContainer extends FrameLayout {

    /**
     * Pixel height read from the theme, 0 when the attribute is unset; subclasses write it in
     * their own loadAttributes.
     */
    protected int headerHeight;
    protected int centralBlockLayoutRes;
    private CentralBlockView centralBlock;

    public HeroHeaderContainer(Context context) {
        this(context, null);
    }

    public HeroHeaderContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeroHeaderContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeroHeaderContainer(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        loadAttributes();
    }

    /**
     * Runs from the constructors, before any subclass constructor body, so an override must not
     * rely on subclass fields.
     */
    protected void loadAttributes() {
        Context context = getContext();
        boolean restricted = AnalyticsProvider.getInstance().offerSettings.shuffleRestriction.isActive();

        // Order matters: index 0 is read as a dimension and index 1 as a resource id below.
        int[] attributes = {restricted ? R.attr.heroHeaderHeight_restrictedshuffle
                : R.attr.heroHeaderHeight, restricted ? R.attr.heroHeaderCentralBlockLayoutRes_restrictedshuffle :
                R.attr.heroHeaderCentralBlockLayoutRes};

        TypedArray heroHeaderThemeTypeArray = context.getTheme().obtainStyledAttributes(attributes);

        headerHeight = heroHeaderThemeTypeArray.getDimensionPixelSize(0, 0);
        centralBlockLayoutRes = heroHeaderThemeTypeArray.getResourceId(1, 0);

        // The TypedArray is recycled only after both values are copied into the fields.
        heroHeaderThemeTypeArray.recycle();
    }

    /**
     * @return the position of the screen title, or 0 when no central block is inflated.
     */
    public int getTitleYPosition() {
        if (centralBlock == null) {
            return 0;
        }
        return centralBlock.getTitleYPosition();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflating with attachToRoot false gives the child layout params from this FrameLayout
        // without adding it, and addView adds it below. The layout's root must be a
        // CentralBlockView or the cast fails.
        View centralBlockView = layoutInflater.inflate(centralBlockLayoutRes, this, false);

        this.centralBlock = (CentralBlockView) centralBlockView;
        addView(centralBlockView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always exactly headerHeight, whatever the parent asks: with headerHeight
        // 300 the measured height is 300 px, while the width follows the normal spec.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY));
    }


    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
        // Before inflation, or when the view is built in code and onFinishInflate never runs,
        // there is no block and only this view moves.
        if (this.centralBlock != null) {
            this.centralBlock.setYScroll(translationY);
        }
    }

}
