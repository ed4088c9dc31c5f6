/*
 * Handles activation-code results delivered as ParcelableFlagState records, acting only on records
 * whose sortOrder is 1. Each such record is first acknowledged by pushing a fresh sortOrder 0
 * record onto manager.eventResults. On success the progress is hidden, the enabled flag is stored
 * as form.phoneEnabled, and the activity navigates to signup or login depending on form.loginFlow.
 * A ServerError failure hides the progress and is shown either as a dialog or as a phone field
 * error, depending on its type and the current screen.
 */
package com.garlemex.android.ui.activity;

import unnamed.StringResources;
import unnamed.ServerError;
import unnamed.ErrorConverter;
import unnamed.FormScreen;
import unnamed.ParcelableRecord;
import unnamed.ParcelableFlagState;
import unnamed.ActivationCodeManager;
import unnamed.DialogHelper;
import io.reactivex.functions.Consumer;
import unnamed.RegistrationForm;

final class LoginActivationResultConsumer
        implements Consumer<ParcelableFlagState>
{
    final LoginPageActivity activity;

    LoginActivationResultConsumer(LoginPageActivity loginPageActivity)
    {
        activity = loginPageActivity;
    }

    @Override
    public final void accept(ParcelableFlagState obj)
    {
        ParcelableFlagState state = (ParcelableFlagState)obj;
        switch (((ParcelableRecord) (state)).sortOrder)
        {
        case 1:
            {
                ActivationCodeManager manager = LoginPageActivity.getActivationCodeManager(activity);
                // The reset record is pushed before the outcome is handled. This consumer ignores
                // sortOrder 0 records, so if the reset comes back here it has no effect.
                ParcelableFlagState reset = new ParcelableFlagState();
                reset.sortOrder = 0;
                manager.eventResults.onNext(reset);
                if (((ParcelableRecord) (state)).selected)
                {
                    LoginPageActivity loginpageactivity = activity;
                    boolean flag = state.enabled;
                    loginpageactivity.progress.hide();
                    loginpageactivity.form.phoneEnabled = flag;
                    loginpageactivity.form.notifyChanged();
                    // form.loginFlow picks the destination: false leads to goToSignup, true to
                    // goToLogin.
                    if (!loginpageactivity.form.loginFlow)
                    {
                        loginpageactivity.navigator.goToSignup(loginpageactivity);
                        return;
                    }
                    loginpageactivity.navigator.goToLogin(loginpageactivity);
                    return;
                }
                ErrorConverter error = ((ParcelableRecord) (state)).extra;
                // A failure whose extra is null or not a ServerError is not handled further by
                // this method.
                if (error != null && (error instanceof ServerError))
                {
                    ServerError serverError = (ServerError)error;
                    LoginPageActivity loginpageactivity1 = activity;
                    loginpageactivity1.progress.hide();
                    // Error types are checked in order. FATAL gets a single-button dialog,
                    // UNLINKED_NUMBER gets a cancel/yes dialog, and any other type falls through
                    // to the screen check below.
                    if (serverError.type == ServerError.Type.FATAL)
                    {
                        DialogHelper.show(StringResources.get("title.error"), serverError.getMessage(), StringResources.get("action.ok"), new ErrorDialogOkListener(loginpageactivity1));
                        return;
                    }
                    if (serverError.type == ServerError.Type.UNLINKED_NUMBER)
                    {
                        // The dialog body joins the unlinked-number message and the create-account
                        // prompt with a blank line. Yes opens signup through
                        // OpenSignupClickListener, and cancel goes to
                        // UnlinkedNumberCancelListener.
                        DialogHelper.show(serverError.getMessage(), StringResources.get("error.phone.unlinkednumber") + "\n\n" + StringResources.get("telco.signup.createaccout"), StringResources.get("action.cancel"), StringResources.get("action.yes"), new UnlinkedNumberCancelListener(loginpageactivity1), new OpenSignupClickListener(loginpageactivity1), null);
                        return;
                    }
                    // A non-null screen that is not a FormScreen gets a dialog through
                    // showErrorDialog. A null screen or a FormScreen instead gets the message as
                    // form.phoneError.
                    if (loginpageactivity1.currentScreen != null && !(loginpageactivity1.currentScreen instanceof FormScreen))
                    {
                        loginpageactivity1.showErrorDialog(serverError);
                        return;
                    }
                    RegistrationForm.FieldError fieldError = new RegistrationForm.FieldError(RegistrationForm.FieldError.Kind.PHONE, serverError.getMessage());
                    loginpageactivity1.form.phoneError = fieldError;
                    loginpageactivity1.form.notifyChanged();
                    return;
                }
                break;
            }
        default:
            break;
        }
    }
}
