package com.garlemex.android.ui.activity;

/**
 * Hides the activity's progress indicator when run.
 */
final class LoginPageActivity$7 implements Runnable
{
    final LoginPageActivity activity;

    LoginPageActivity$7(LoginPageActivity loginpageactivity)
    {
        activity = loginpageactivity;
    }

    @Override
    public final void run()
    {
        LoginPageActivity.getProgress(activity).hide();
    }
}
