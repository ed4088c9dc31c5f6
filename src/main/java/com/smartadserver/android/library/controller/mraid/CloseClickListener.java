/*
 * Click listener that forwards a tap on the close view it is attached to into the controller's
 * close().
 */
package com.smartadserver.android.library.controller.mraid;

import android.view.View;

// Action listener for the MRAID close button
class CloseClickListener implements View.OnClickListener
{

	final SASMRAIDController controller;

	CloseClickListener(SASMRAIDController SASMRAIDController)
	{
		controller = SASMRAIDController;
	}

	public void onClick(View view)
	{
		controller.close();
	}
}
