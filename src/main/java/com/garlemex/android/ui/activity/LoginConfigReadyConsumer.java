/*
 * Consumer that calls LoginPageActivity.onConfigReceived on every emission and never reads the
 * Boolean, so false triggers the same call as true.
 */
package com.garlemex.android.ui.activity;

import io.reactivex.functions.Consumer;

final class LoginConfigReadyConsumer
        implements Consumer<Boolean>
{
    final LoginPageActivity activity;

    LoginConfigReadyConsumer(LoginPageActivity loginPageActivity)
    {
        activity = loginPageActivity;
    }

    @Override
    public final void accept(Boolean flag)
    {
        LoginPageActivity.onConfigReceived(activity);
    }
}
