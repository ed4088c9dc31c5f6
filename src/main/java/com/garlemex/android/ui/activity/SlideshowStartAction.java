/*
 * Runnable that calls LoginPageActivity.runScheduledUpdate for the activity held since
 * construction, so the call can be posted to a Handler.
 */
package com.garlemex.android.ui.activity;

final class SlideshowStartAction implements Runnable
{
    final LoginPageActivity activity;

    SlideshowStartAction(LoginPageActivity loginpageactivity)
    {
        activity = loginpageactivity;
    }

    @Override
    public final void run()
    {
        LoginPageActivity.runScheduledUpdate(activity);
    }
}
