package com.garlemex.android.ui.activity;

/**
 * Hides the activity's progress indicator when run.
 */
final class LoginPageActivity$14 implements Runnable
{
    final LoginPageActivity activity;

    LoginPageActivity$14(LoginPageActivity loginpageactivity)
    {
        activity = loginpageactivity;
    }

    @Override
    public final void run()
    {
        LoginPageActivity.getProgress(activity).hide();
    }
}
