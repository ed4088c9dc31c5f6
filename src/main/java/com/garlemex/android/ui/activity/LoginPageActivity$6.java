package com.garlemex.android.ui.activity;

/**
 * Shows the activity's progress indicator when run.
 */
final class LoginPageActivity$6 implements Runnable
{
    final LoginPageActivity activity;

    LoginPageActivity$6(LoginPageActivity loginpageactivity)
    {
        activity = loginpageactivity;
    }

    @Override
    public final void run()
    {
        LoginPageActivity.getProgress(activity).show();
    }
}
