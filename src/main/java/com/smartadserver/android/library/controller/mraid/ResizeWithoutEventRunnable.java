package com.smartadserver.android.library.controller.mraid;

// Runnable used to resize an html ad without firing state change events
class ResizeWithoutEventRunnable implements Runnable
{

	final SASMRAIDController controller;

	ResizeWithoutEventRunnable(SASMRAIDController SASMRAIDController)
	{
		controller = SASMRAIDController;
	}

	/**
	 * The order matters: events are turned off, the resize is done, then events are turned on
	 * again. If resize throws, events stay disabled.
	 */
	public void run()
	{
		SASMRAIDController.getAdView(controller).setEnableStateChangeEvent(false);
		controller.resize();
		SASMRAIDController.getAdView(controller).setEnableStateChangeEvent(true);
	}
}
