/*
 * RxJava mapping step that copies the four fields of an email check response into a new
 * EmailCheckResult. The constructor receives them in this order: availability, suggestion, domain
 * validity, domain.
 */
package com.garlemex.android.ui.activity;

import unnamed.EmailCheckResponse;
import unnamed.EmailCheckResult;
import io.reactivex.functions.Function;

final class EmailCheckResultMapper
        implements Function<EmailCheckResponse, EmailCheckResult>
{
    final LoginPageActivity activity;

    EmailCheckResultMapper(LoginPageActivity loginPageActivity)
    {
        activity = loginPageActivity;
    }

    public final EmailCheckResult apply(EmailCheckResponse obj)
    {
        EmailCheckResponse response = (EmailCheckResponse)obj;
        return new EmailCheckResult(response.mIsEmailAvailable, response.mSuggestion, response.mIsDomainValid, response.mDomain);
    }
}
