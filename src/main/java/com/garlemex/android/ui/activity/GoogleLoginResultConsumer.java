/*
 * Consumer for a login result. When the record's selected flag is set, the activity moves on
 * through onLoggedIn; otherwise the record's title is shown with showError. No other field of the
 * result is read.
 */
package com.garlemex.android.ui.activity;

import unnamed.ParcelableRecord;
import unnamed.LoginResult;
import io.reactivex.functions.Consumer;

final class GoogleLoginResultConsumer
        implements Consumer<LoginResult>
{
    final LoginPageActivity activity;

    GoogleLoginResultConsumer(LoginPageActivity loginPageActivity)
    {
        activity = loginPageActivity;
    }

    @Override
    public final void accept(LoginResult paramResponse)
    {
        ParcelableRecord response = (LoginResult)paramResponse;
        if (response.selected)
        {
            activity.onLoggedIn();
            return;
        }
        activity.showError(response.title);
    }
}
