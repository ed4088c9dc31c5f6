/*
 * A CoordinatorLayout that inflates a floating action button from a theme attribute chosen by
 * whether shuffle is restricted. It gives the button the id R.id.fab and hides it. Once the XML
 * children are inflated, it raises the button above them.
 */
package com.garlemex.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import deezer.android.app.R;

import unnamed.AnalyticsProvider;

/**
 * Content page layout that inflates the floating action button layout
 * given by the theme
 */
public class ContentPageLayout extends CoordinatorLayout {
	
	public ContentPageLayout(Context context) {
		this(context, null);
	}

	public ContentPageLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ContentPageLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		final int fabStyleResId = 
			(AnalyticsProvider.getInstance().settings.shuffle.isRestricted())
			?	R.attr.contentPageFabLayout_restrictedshuffle
			: 	R.attr.contentPageFabLayout;
			
		TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{ fabStyleResId });
		
		// A value of 0 means the theme sets no such attribute, and then nothing is inflated.
		int layout = array.getResourceId(0, 0);
		array.recycle();
		
		if (layout != 0) {
			LayoutInflater inflater = LayoutInflater.from(context);
			inflater.inflate(layout, this, true);
			
			// With attachToRoot true, the inflated view is appended as the last child.
			View fab = getChildAt(getChildCount() - 1);
			fab.setId(R.id.fab);
			fab.setVisibility(View.GONE);
		}

	}
	
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // Keeps the floating action button above the other children
        View fab = findViewById(R.id.fab);
        // The button was added in the constructor, before the XML children, so it starts as the
        // bottom child.
        if (fab != null) fab.bringToFront();
    }

}
