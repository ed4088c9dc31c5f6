/*
 * Runnable that calls LoginPageActivity.runDeferredCheck for the activity held since construction,
 * so the check can be posted to another thread.
 */
package com.garlemex.android.ui.activity;

final class AutoLoginCheckAction implements Runnable
{
    final LoginPageActivity activity;

    AutoLoginCheckAction(LoginPageActivity loginpageactivity)
    {
        activity = loginpageactivity;
    }

    @Override
    public final void run()
    {
        LoginPageActivity.runDeferredCheck(activity);
    }
}
