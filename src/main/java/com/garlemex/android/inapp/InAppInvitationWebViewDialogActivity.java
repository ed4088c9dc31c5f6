package com.garlemex.android.inapp;

import android.content.Intent;

import com.garlemex.android.ui.activity.WebViewDialogActivity;
import com.garlemex.android.ui.fragment.InAppInvitationWebViewDialogFragment;

import unnamed.InAppResultNotifier;
import unnamed.BaseDialogFragment;

/**
 * Activity that modals WebView dialog to invite inapp webview
 * 
 */
public class InAppInvitationWebViewDialogActivity extends WebViewDialogActivity {

	private InAppInvitationWebViewDialogFragment inviteFragment;

	private String requestId;

	/**
	 * Closing the dialog reports a false status for the request id read when the fragment was
	 * created.
	 */
	@Override
	public final void onDialogClosed() {
		Intent extras = new Intent();
		extras.putExtra("app_onresult_id_request", requestId);
		extras.putExtra("app_onresult_status", false);
		InAppResultNotifier.instance.notifyResult(extras);
		finish();
	}

	/**
	 * This expects v_args[0] to be the request id String and v_args[1] a Boolean status. An array
	 * shorter than 2 is ignored.
	 */
	@Override
	public final void onArgs(final Object[] v_args) {
		super.onArgs(v_args);
		if (v_args != null && v_args.length > 1) {
			Intent extras = new Intent();

			extras.putExtra("app_onresult_id_request", (String) v_args[0]
			);
			extras.putExtra("app_onresult_status", (Boolean) v_args[1]
			);

			InAppResultNotifier.instance.notifyResult(extras);

			finish();
		}
	}

	@Override
	protected final BaseDialogFragment createFragment() {
		inviteFragment = new InAppInvitationWebViewDialogFragment();

		// The request id is captured here, so it is null if the dialog closes before the fragment
		// is created.
		requestId = getIntent().getStringExtra("requestId");

		return inviteFragment;
	}
}
