/*
 * RxJava error consumer for the email check that only calls Logger2.logThrowable; the registration
 * form and its email error are not changed.
 */
package com.garlemex.android.ui.activity;

import unnamed.Logger2;
import io.reactivex.functions.Consumer;

final class EmailCheckErrorLogger
        implements Consumer<Throwable>
{
    final LoginPageActivity activity;

    EmailCheckErrorLogger(LoginPageActivity loginPageActivity)
    {
        activity = loginPageActivity;
    }

    @Override
    public final void accept(Throwable paramObject)
    {
        Logger2.logThrowable();
    }
}
