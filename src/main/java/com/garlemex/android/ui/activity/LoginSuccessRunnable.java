/*
 * Performs the same steps as LoginSuccessAction: hide the progress, copy the response token into
 * the stored credentials, call onLoggedIn, then hand the response to
 * LoginPageActivity.onTokenReceived. Because the token is written first, it is already set when
 * onLoggedIn runs.
 */
package com.garlemex.android.ui.activity;

import unnamed.Logger2;
import unnamed.LoginResponse;
import unnamed.LicenceManager;

final class LoginSuccessRunnable implements Runnable
{
    final LoginResponse response;
    final LoginPageActivity activity;

    LoginSuccessRunnable(LoginPageActivity loginpageactivity, LoginResponse loginResponse)
    {
        activity = loginpageactivity;
        response = loginResponse;
    }

    @Override
    public final void run()
    {
        LoginPageActivity.getTag();
        Logger2.debug();
        LoginPageActivity.getProgress(activity).hide();
        LicenceManager.getCredentials().token = response.token;
        activity.onLoggedIn();
        LoginPageActivity.onTokenReceived(response);
    }
}
