/*
 * Login with an email and password, run on the thread that executes this Runnable. It saves the
 * pair as the licence credentials only when the email differs from the stored one, then calls
 * LoginPageActivity.tryLogin. A true result goes to onLoginSucceeded on this thread. Anything
 * else, including a thrown exception, posts onLoginFailed to the UI thread.
 */
package com.garlemex.android.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;

import unnamed.LicenceManager;
import unnamed.Logger2;

final class EmailPasswordLoginAction implements Runnable
{
    final String email;
    final String password;
    final LoginPageActivity activity;

    EmailPasswordLoginAction(LoginPageActivity loginpageactivity, String emailValue, String passwordValue)
    {
        activity = loginpageactivity;
        email = emailValue;
        password = passwordValue;
    }

    @Override
    @SuppressLint("InlinedApi")
    @TargetApi(11)
    public final void run()
    {
        LoginPageActivity.getTag();
        new StringBuilder("connectWithEmailAndPassword email :").append(email);
        Logger2.debug();
        boolean loggedIn = false;
        try
        {
            // When the email matches the stored one, the given password is not saved and tryLogin
            // runs with the stored credentials. A null stored email makes equals throw, which the
            // catch turns into a failed login.
            if (!LicenceManager.getCredentials().email.equals(email))
            {
                LicenceManager.setCredentials(email, password);
            }
            loggedIn = LoginPageActivity.tryLogin(activity);
        }
        catch (Exception exception)
        {
            LoginPageActivity.getTag();
            Logger2.error();
        }
        LoginPageActivity.getTag();
        Logger2.debug();
        if (loggedIn)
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
