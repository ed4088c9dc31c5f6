/*
 * Runnable that resizes the controller's ad view to the width, height and offsets captured at
 * construction. It fires the resized state change when the view allows events. It resizes through
 * expand with a null URL, then adds a close area placed by the resize properties unless
 * customClosePosition is none.
 */
package com.smartadserver.android.library.controller.mraid;

// Runnable used to resize an html ad
class ResizeRunnable implements Runnable
{

	final SASMRAIDController controller;
	final int resizePropsHeight;
	final int resizePropsOffsetX;
	final int resizePropsOffsetY;
	final int resizePropsWidth;

	ResizeRunnable(SASMRAIDController sasmraidController, int width, int height, int offsetX, int offsetY)
	{
		controller = sasmraidController;
		resizePropsWidth = width;
		resizePropsHeight = height;
		resizePropsOffsetX = offsetX;
		resizePropsOffsetY = offsetY;
	}

	public void run()
	{
		if (SASMRAIDController.getAdView(controller).isEnableStateChangeEvent())
		{
			SASMRAIDController.fireStateChange(controller, "resized", true);
		}
		// allowOffscreen is read from the resize properties at run time rather than captured in
		// the constructor, so later updates still apply.
		SASMRAIDController.getAdView(controller).expand(null, resizePropsWidth, resizePropsHeight, resizePropsOffsetX, resizePropsOffsetY, false, SASMRAIDController.getResizeProperties(controller).allowOffscreen, false, "none", false);
		if (!"none".equals(SASMRAIDController.getResizeProperties(controller).customClosePosition))
		{
			SASMRAIDController.getAdView(controller).addCloseArea(new ResizeCloseClickListener(this));
			SASMRAIDController.getAdView(controller).closeButton.setCloseButtonPosition(SASMRAIDController.getResizeProperties(controller).getCustomClosePositionAsInt());
		}
	}
}
