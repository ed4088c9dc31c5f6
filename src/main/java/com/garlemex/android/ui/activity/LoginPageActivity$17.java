package com.garlemex.android.ui.activity;

/**
 * Runs the activity's scheduled update when posted.
 */
final class LoginPageActivity$17 implements Runnable
{
    final LoginPageActivity activity;

    LoginPageActivity$17(LoginPageActivity loginpageactivity)
    {
        activity = loginpageactivity;
    }

    @Override
    public final void run()
    {
        LoginPageActivity.runScheduledUpdate(activity);
    }
}
