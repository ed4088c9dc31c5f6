/*
 * Runnable that shows the activity's progress indicator when run, letting background code schedule
 * the show on the UI thread.
 */
package com.garlemex.android.ui.activity;

final class LoginProgressShowAction implements Runnable
{
    final LoginPageActivity activity;

    LoginProgressShowAction(LoginPageActivity loginpageactivity)
    {
        activity = loginpageactivity;
    }

    @Override
    public final void run()
    {
        LoginPageActivity.getProgress(activity).show();
    }
}
