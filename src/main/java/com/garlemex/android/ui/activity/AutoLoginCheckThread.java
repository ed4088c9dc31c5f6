/*
 * Background thread that prepares the session when it is not ready yet. It starts an automatic
 * login only when three things hold: the session is ready, the login config enables auto-login,
 * and no credentials token is stored.
 */
package com.garlemex.android.ui.activity;

import android.text.TextUtils;

import unnamed.AnalyticsProvider;
import unnamed.LicenceManager;

final class AutoLoginCheckThread extends Thread
{
    final LoginPageActivity activity;

    AutoLoginCheckThread(LoginPageActivity loginpageactivity)
    {
        activity = loginpageactivity;
    }

    @Override
    public final void run()
    {
        if (!LoginPageActivity.isSessionReady())
        {
            LoginPageActivity.prepareSession();
        }
        // isSessionReady is checked a second time because prepareSession may leave the session
        // unready. A null or empty token counts as no stored login.
        if (LoginPageActivity.isSessionReady() && AnalyticsProvider.getInstance().config.loginConfig.autoLogin && TextUtils.isEmpty(LicenceManager.getCredentials().token))
        {
            LoginPageActivity.autoLogin(activity);
        }
    }
}
