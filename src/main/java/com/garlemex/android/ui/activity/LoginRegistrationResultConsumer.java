/*
 * Handles login results delivered as LoginResult records, acting only on records whose sortOrder
 * is 1. On success it moves the activity to its logged-in state and then pushes a sortOrder 0
 * record onto manager.loginResults. A ServerError failure hides the progress and becomes either a
 * dialog or a login error on the form. Any other failure shows the record's title. Records with
 * other sort orders are ignored.
 */
package com.garlemex.android.ui.activity;

import unnamed.ServerError;
import unnamed.ErrorConverter;
import unnamed.FormScreen;
import unnamed.ParcelableRecord;
import unnamed.ActivationCodeManager;
import unnamed.LoginResult;
import io.reactivex.functions.Consumer;
import unnamed.RegistrationForm;

final class LoginRegistrationResultConsumer
        implements Consumer<LoginResult>
{
    final LoginPageActivity activity;

    LoginRegistrationResultConsumer(LoginPageActivity loginPageActivity)
    {
        activity = loginPageActivity;
    }

    @Override
    public final void accept(LoginResult paramResponse)
    {
        ParcelableRecord response = (LoginResult)paramResponse;
        switch (response.sortOrder)
        {
        case 1:
            {
                // The reset record is pushed only on success, and only after onLoggedIn. The
                // failure branches push no reset record.
                if (response.selected)
                {
                    activity.onLoggedIn();
                    ActivationCodeManager manager = LoginPageActivity.getActivationCodeManager(activity);
                    LoginResult reset = new LoginResult();
                    reset.sortOrder = 0;
                    manager.loginResults.onNext(reset);
                    return;
                }
                ErrorConverter error = response.extra;
                if (error != null && (error instanceof ServerError))
                {
                    LoginPageActivity loginpageactivity1 = activity;
                    ServerError serverError = (ServerError)error;
                    loginpageactivity1.progress.hide();
                    // A non-null screen that is not a FormScreen gets a dialog. A null screen or a
                    // FormScreen instead gets the message as form.loginError.
                    if (loginpageactivity1.currentScreen != null && !(loginpageactivity1.currentScreen instanceof FormScreen))
                    {
                        loginpageactivity1.showErrorDialog(serverError);
                        return;
                    }
                    RegistrationForm.FieldError fieldError = new RegistrationForm.FieldError(RegistrationForm.FieldError.Kind.LOGIN, serverError.getMessage());
                    loginpageactivity1.form.loginError = fieldError;
                    loginpageactivity1.form.notifyChanged();
                    return;
                }
                activity.showError(response.title);
                return;
            }
        default:
            return;
        }
    }
}
