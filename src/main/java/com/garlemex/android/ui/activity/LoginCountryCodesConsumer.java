/*
 * Applies the list of country phone codes carried by a ParcelableProduct to the activity's phone
 * model. Only records with sortOrder 1 are handled, and each is first acknowledged by pushing a
 * sortOrder 0 record onto manager.dataResults. On success, the model's current country code is
 * marked as selected in the list before the list is stored and announced. A failure that carries
 * an error logs a warning and calls onCountryCodesFailed.
 */
package com.garlemex.android.ui.activity;

import unnamed.ErrorConverter;
import unnamed.Logger2;
import unnamed.ParcelableRecord;
import unnamed.ParcelableProduct;
import unnamed.ActivationCodeManager;
import io.reactivex.functions.Consumer;

final class LoginCountryCodesConsumer
        implements Consumer<ParcelableProduct>
{
    final LoginPageActivity activity;

    LoginCountryCodesConsumer(LoginPageActivity loginPageActivity)
    {
        activity = loginPageActivity;
    }

    @Override
    public final void accept(ParcelableProduct obj)
    {
        ParcelableProduct product = (ParcelableProduct)obj;
        switch (((ParcelableRecord) (product)).sortOrder)
        {
        case 1:
            {
                ActivationCodeManager manager = LoginPageActivity.getActivationCodeManager(activity);
                ParcelableProduct reset = new ParcelableProduct();
                reset.sortOrder = 0;
                manager.dataResults.onNext(reset);
                if (((ParcelableRecord) (product)).selected)
                {
                    // Selection happens before the list is stored. For example, a code written
                    // earlier by CountryCodeApplyAction is the one marked as selected in the new
                    // list.
                    product.content.setSelected(LoginPageActivity.getPhoneModel(activity).getCountryCode());
                    LoginPageActivity.getPhoneModel(activity).countryCodes = product.content;
                    LoginPageActivity.getPhoneModel(activity).notifyChanged();
                    return;
                }
                ErrorConverter error = ((ParcelableRecord) (product)).extra;
                // A failure record with no error attached is ignored, with no warning and no
                // failure callback.
                if (error != null)
                {
                    LoginPageActivity.getTag();
                    (new StringBuilder("onCountryPhoneCodesRetrievedFailure : ")).append(error.getMessage());
                    Logger2.warn();
                    LoginPageActivity.onCountryCodesFailed(activity);
                    return;
                }
                break;
            }
        default:
            break;
        }
    }
}
