package com.smartadserver.android.library.controller.mraid;

// Runnable enabling or disabling the state change events of the controller's ad view.
class SetEnableStateChangeEventRunnable implements Runnable
{
	final SASMRAIDController controller;
	final boolean enableStateChangeEvent;

	/**
	 * Keeps the controller and flag so the toggle can run later, such as when posted to another
	 * thread.
	 */
	SetEnableStateChangeEventRunnable(SASMRAIDController sasmraidController, boolean enable)
	{
		controller = sasmraidController;
		enableStateChangeEvent = enable;
	}

	public void run()
	{
		// The flag decides whether expand and resize runnables fire their "expanded" or "resized"
		// state change.
		SASMRAIDController.getAdView(controller).setEnableStateChangeEvent(enableStateChangeEvent);
	}
}
