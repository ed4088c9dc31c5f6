/*
 * Turns an email check result into a field error on the registration form, or leaves the form as
 * it is when the address is acceptable. Three outcomes are checked in priority order: a forbidden
 * domain, an address already in use, and an available address with a different suggested spelling.
 * Each outcome sets form.emailError and calls notifyChanged.
 */
package com.garlemex.android.ui.activity;

import android.text.TextUtils;

import unnamed.StringResources;
import unnamed.EmailCheckResult;
import io.reactivex.functions.Consumer;
import unnamed.RegistrationForm;

final class EmailCheckResultConsumer
        implements Consumer<EmailCheckResult>
{
    final LoginPageActivity activity;

    EmailCheckResultConsumer(LoginPageActivity loginPageActivity)
    {
        activity = loginPageActivity;
    }

    @Override
    public final void accept(EmailCheckResult obj)
    {
        EmailCheckResult result = (EmailCheckResult)obj;
        LoginPageActivity loginpageactivity = activity;
        // The guard passes when the domain is invalid, the email is taken, or a non-empty
        // suggestion differs from the typed email. For example, an available address with a valid
        // domain and a suggestion equal to form.email leaves any existing emailError in place.
        if (!TextUtils.isEmpty(result.suggestion) && !TextUtils.equals(result.suggestion, loginpageactivity.form.email) || !result.emailAvailable || !result.domainValid)
        {
            // Only a valid domain with an available address reaches the suggestion error. The
            // suggestion is used both in the message and as the error's extra value.
            if (result.domainValid)
            {
                if (result.emailAvailable)
                {
                    RegistrationForm.FieldError error = new RegistrationForm.FieldError(RegistrationForm.FieldError.Kind.EMAIL_SUGGESTION, StringResources.get("form.error.email.baddomain.suggestion", new String[] {
                        result.suggestion
                    }).toString(), result.suggestion);
                    loginpageactivity.form.emailError = error;
                    loginpageactivity.form.notifyChanged();
                    return;
                }
                RegistrationForm.FieldError error = new RegistrationForm.FieldError(RegistrationForm.FieldError.Kind.EMAIL_IN_USE, StringResources.get("form.error.email.alreadyused").toString());
                loginpageactivity.form.emailError = error;
                loginpageactivity.form.notifyChanged();
                return;
            }
            // Reached only when domainValid is false, whatever the availability or suggestion; the
            // message is formatted with the rejected domain.
            RegistrationForm.FieldError error = new RegistrationForm.FieldError(RegistrationForm.FieldError.Kind.DOMAIN_FORBIDDEN, StringResources.get("form.error.email.domain.forbidden", new String[] {
                result.domain
            }).toString());
            loginpageactivity.form.emailError = error;
            loginpageactivity.form.notifyChanged();
        }
    }
}
