package com.garlemex.android.inapp;

/**
 * Callbacks for the outcome of a JS-driven flow. Each one corresponds to a different end state:
 * finished, status, cancel, error, result or a URL to open.
 */
public interface JSAppStudioObjectListener {

	// Normal
	void onFinished();
	void onStatus(final boolean b_status);

	// Cancel by user
	void onCancel();

	// Error raised
	void onError(final String str_reason);

	// Result awaited
	void onResult(final String str_status, final String str_requestId);

	// Just tell url to open
	void onUrl(final String v_url);

}
