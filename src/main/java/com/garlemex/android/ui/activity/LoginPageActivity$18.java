package com.garlemex.android.ui.activity;

/**
 * Runs the activity's deferred check when posted.
 */
final class LoginPageActivity$18 implements Runnable
{
    final LoginPageActivity activity;

    LoginPageActivity$18(LoginPageActivity loginpageactivity)
    {
        activity = loginpageactivity;
    }

    @Override
    public final void run()
    {
        LoginPageActivity.runDeferredCheck(activity);
    }
}
