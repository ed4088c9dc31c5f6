/*
 * UI-thread action that hides the progress indicator. When a country code was supplied, it also
 * writes the code into the activity's phone model and notifies the model's observers.
 */
package com.garlemex.android.ui.activity;

import android.text.TextUtils;

final class CountryCodeApplyAction implements Runnable
{
    final String countryCode;
    final LoginPageActivity activity;

    CountryCodeApplyAction(LoginPageActivity loginpageactivity, String code)
    {
        activity = loginpageactivity;
        countryCode = code;
    }

    @Override
    public final void run()
    {
        LoginPageActivity.getProgress(activity).hide();
        // A null or empty code only hides the progress, and the model keeps its previous country
        // code.
        if (!TextUtils.isEmpty(countryCode))
        {
            LoginPageActivity.getPhoneModel(activity).setCountryCode(countryCode);
            LoginPageActivity.getPhoneModel(activity).notifyChanged();
        }
    }
}
