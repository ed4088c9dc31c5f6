package com.smartadserver.android.library.controller.mraid;

import android.view.View;

// Action listener for the MRAID 'expand' close button
class ExpandCloseClickListener implements View.OnClickListener
{

	final ExpandRunnable parent;

	/**
	 * Holds the expand runnable only to reach its controller when the button is clicked.
	 */
	ExpandCloseClickListener(ExpandRunnable expandrunnable)
	{
		parent = expandrunnable;
	}

	public void onClick(View view)
	{
		parent.controller.close();
	}
}
