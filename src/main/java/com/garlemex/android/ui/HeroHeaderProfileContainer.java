/*
 * Provides the same fixed-height header, but the shuffle restriction that selects the theme
 * attributes comes from the user profile in the app container rather than from the analytics
 * provider settings. The override is final and runs from the superclass constructor, filling the
 * inherited height and layout fields.
 */
package com.garlemex.android.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import deezer.android.app.R;

import unnamed.AppContainer;

/**
 * A variant of {@link com.garlemex.android.ui.HeroHeaderContainer} specialized for the users
 */
public class HeroHeaderProfileContainer extends HeroHeaderContainer {

    public HeroHeaderProfileContainer(Context context) {
        this(context, null);
    }

    public HeroHeaderProfileContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeroHeaderProfileContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeroHeaderProfileContainer(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected final void loadAttributes() {
        Context context = getContext();

        int[] userListHeaderAttributes;
        boolean restricted = AppContainer.from(context).getUserProfile().shuffleRestriction.isActive();
        if (restricted) {
            // Both arrays keep the height at index 0 and the layout resource at index 1, matching
            // the reads below.
            userListHeaderAttributes = new int[] {R.attr.heroHeaderHeight_restrictedshuffle, R.attr.heroHeaderCentralBlockLayoutRes_restrictedshuffle};
        } else {
             userListHeaderAttributes = new int[]{R.attr.heroHeaderHeight, R.attr.heroHeaderCentralBlockLayoutRes};
        }

        TypedArray userListHeaderTypedArray = context.getTheme().obtainStyledAttributes(userListHeaderAttributes);

        // The attribute array is reused to hold the two results, height then layout id, each
        // defaulting to 0.
        userListHeaderAttributes = new int[]{userListHeaderTypedArray.getDimensionPixelSize(0, 0),
                userListHeaderTypedArray.getResourceId(1, 0)};
        // Recycled before the fields are set, since the values were already copied out.
        userListHeaderTypedArray.recycle();
        this.headerHeight = userListHeaderAttributes[0];
        this.centralBlockLayoutRes = userListHeaderAttributes[1];
    }
}
