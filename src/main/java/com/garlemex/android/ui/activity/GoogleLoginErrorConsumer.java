/*
 * Holds the activity given at construction and passes each item unchanged to the static
 * LoginPageActivity.handleError. It does no filtering of its own, so how each error kind is
 * handled is decided entirely in that method.
 */
package com.garlemex.android.ui.activity;

import unnamed.ErrorConverter;
import io.reactivex.functions.Consumer;

/**
 * Subscriber that passes each delivered ErrorConverter to the activity's error handler.
 */
final class GoogleLoginErrorConsumer
        implements Consumer<ErrorConverter>
{
    final LoginPageActivity activity;

    GoogleLoginErrorConsumer(LoginPageActivity loginPageActivity)
    {
        activity = loginPageActivity;
    }

    @Override
    public final void accept(ErrorConverter paramObject)
    {
        ErrorConverter error = (ErrorConverter)paramObject;
        LoginPageActivity.handleError(activity, error);
    }
}
