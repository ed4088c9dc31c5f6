/*
 * Runnable that expands the controller's ad view to a URL, or with a null URL, once the MRAID
 * state allows it. It reads the web client's unrecoverable error flag first and then checks the
 * state. It fires the expanded state change when the view allows events, and expands the view. It
 * then either adds a custom close area or lets the controller decide close button visibility from
 * that error flag.
 */
package com.smartadserver.android.library.controller.mraid;

import com.smartadserver.android.library.model.SASNativeVideoAdElement;
import com.smartadserver.android.library.ui.SASAdView;
import com.smartadserver.android.library.util.SASUtil;

// Runnable used to expand an html ad
class ExpandRunnable implements Runnable
{

	final SASMRAIDController controller;
	final String url;

	ExpandRunnable(SASMRAIDController SASMRAIDController, String expandUrl)
	{
		controller = SASMRAIDController;
		url = expandUrl;
	}

	public void run()
	{
		boolean hasUnrecoverableErrors;
		if (SASMRAIDController.getAdView(controller).mWebViewClient != null)
		{
			hasUnrecoverableErrors = SASMRAIDController.getAdView(controller).mWebViewClient.hasUnrecoverableErrors();
		} else
		{
			hasUnrecoverableErrors = false;
		}
		// Expansion is refused while the state is null, loading or hidden; the state is logged and
		// the view is left unchanged.
		if (SASMRAIDController.getState(controller) == null || "loading".equals(SASMRAIDController.getState(controller)) || "hidden".equals(SASMRAIDController.getState(controller)))
		{
			SASUtil.logDebug(SASMRAIDController.getLogTag(), (new StringBuilder("CAN NOT EXPAND: invalid state : ")).append(SASMRAIDController.getState(controller)).toString());
			return;
		}
		if (SASMRAIDController.getAdView(controller).isEnableStateChangeEvent())
		{
			SASMRAIDController.fireStateChange(controller, "expanded", true);
		}
		// Width and height of -1 are passed, and orientation is locked when allowOrientationChange
		// is false in the properties from getExpandProperties.
		SASMRAIDController.getAdView(controller).expand(url, -1, -1, !SASMRAIDController.getExpandProperties(controller).allowOrientationChange, SASMRAIDController.getExpandProperties(controller).forceOrientation);
		
		boolean isInterstitial = "interstitial".equals(controller.getPlacementType());
		if (url == null && controller.isUseCustomClose() && !hasUnrecoverableErrors)
		{
			if (url != null || isInterstitial || SASMRAIDController.getAdView(controller).getCurrentAdElement() instanceof SASNativeVideoAdElement)
			{
				return;
			}
			SASMRAIDController.getAdView(controller).addCloseArea(new ExpandCloseClickListener(this));
			return;
		} else
		{
			controller.applyCloseButtonVisibility(hasUnrecoverableErrors);
			return;
		}
	}


}
