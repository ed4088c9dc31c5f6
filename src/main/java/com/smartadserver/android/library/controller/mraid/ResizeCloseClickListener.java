package com.smartadserver.android.library.controller.mraid;

import android.view.View;

// Action listener for the MRAID 'resize' close button
class ResizeCloseClickListener implements View.OnClickListener
{

	final ResizeRunnable parent;

	/**
	 * Holds the resize runnable only to reach its controller when the button is clicked.
	 */
	ResizeCloseClickListener(ResizeRunnable resizerunnable)
	{
		parent = resizerunnable;
	}

	public void onClick(View view)
	{
		parent.controller.close();
	}
}
