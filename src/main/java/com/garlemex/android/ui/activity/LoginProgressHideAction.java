/*
 * Runnable wrapping one call that hides the activity's progress indicator, so background code can
 * post the hide to the UI thread.
 */
package com.garlemex.android.ui.activity;

final class LoginProgressHideAction implements Runnable
{
    final LoginPageActivity activity;

    LoginProgressHideAction(LoginPageActivity loginpageactivity)
    {
        activity = loginpageactivity;
    }

    @Override
    public final void run()
    {
        LoginPageActivity.getProgress(activity).hide();
    }
}
