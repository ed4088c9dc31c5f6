package com.garlemex.android.ui.activity;

import unnamed.UploadError;
import unnamed.Consumer;

/**
 * Subscriber that passes each delivered UploadError to the activity's error handler.
 */
final class LoginPageActivity$23
        implements Consumer<UploadError>
{
    final LoginPageActivity activity;

    LoginPageActivity$23(LoginPageActivity loginPageActivity)
    {
        activity = loginPageActivity;
    }

    @Override
    public final void accept(Object paramObject)
    {
        UploadError error = (UploadError)paramObject;
        LoginPageActivity.handleError(activity, error);
    }
}
