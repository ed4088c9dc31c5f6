/*
 * Runnable that tries a login with the stored credentials on the thread that runs it and hands the
 * outcome back to the activity. A true result from LoginPageActivity.tryLogin calls
 * onLoginSucceeded directly on that same thread. A false result, or any exception, posts
 * onLoginFailed to the UI thread.
 */
package com.garlemex.android.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;

import unnamed.Logger2;

final class AutoLoginAction implements Runnable
{
    final LoginPageActivity activity;

    AutoLoginAction(LoginPageActivity loginpageactivity)
    {
        activity = loginpageactivity;
    }

    @Override
    @SuppressLint("InlinedApi")
    @TargetApi(11)
    public final void run()
    {
        LoginPageActivity.getTag();
        Logger2.debug();
        // Stays false unless tryLogin returns normally with true.
        boolean flag = false;
        try
        {
            flag = LoginPageActivity.tryLogin(activity);
        }
        catch (Exception exception)
        {
            // a failed attempt is handled like an unsuccessful login
        }
        if (flag)
        {
            LoginPageActivity.onLoginSucceeded(activity);
            return;
        }
        activity.runOnUiThread(new Runnable() {

            @Override
            public final void run()
            {
                LoginPageActivity.onLoginFailed(activity);
            }
        });
    }
}
