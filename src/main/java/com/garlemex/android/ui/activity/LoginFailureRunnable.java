/*
 * UI-thread action for a failed login. It hides the progress indicator first, then passes the
 * stored LoginFailure to handleLoginFailure, so the failure is handled with the progress already
 * dismissed.
 */
package com.garlemex.android.ui.activity;

import unnamed.LoginFailure;

final class LoginFailureRunnable implements Runnable
{
    final LoginFailure failure;
    final LoginPageActivity activity;

    LoginFailureRunnable(LoginPageActivity loginpageactivity, LoginFailure loginFailure)
    {
        activity = loginpageactivity;
        failure = loginFailure;
    }

    @Override
    public final void run()
    {
        LoginPageActivity.getProgress(activity).hide();
        LoginPageActivity.handleLoginFailure(activity, failure);
    }
}
