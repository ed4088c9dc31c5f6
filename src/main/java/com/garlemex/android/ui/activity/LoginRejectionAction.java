/*
 * UI-thread handling of a rejected login. After hiding the progress it calls onLoginRejected,
 * records the failure with LoginTracker, and only then passes the LoginFailure to
 * handleLoginFailure. Compared with LoginFailureRunnable, it adds the rejection callback and the
 * tracking call.
 */
package com.garlemex.android.ui.activity;

import unnamed.Logger2;
import unnamed.LoginFailure;
import unnamed.LoginTracker;

final class LoginRejectionAction implements Runnable
{
    final LoginFailure failure;
    final LoginPageActivity activity;

    LoginRejectionAction(LoginPageActivity loginpageactivity, LoginFailure loginFailure)
    {
        activity = loginpageactivity;
        failure = loginFailure;
    }

    @Override
    public final void run()
    {
        LoginPageActivity.getTag();
        Logger2.debug();
        LoginPageActivity.getProgress(activity).hide();
        LoginPageActivity.onLoginRejected(activity);
        LoginTracker.trackFailure();
        LoginPageActivity.handleLoginFailure(activity, failure);
    }
}
