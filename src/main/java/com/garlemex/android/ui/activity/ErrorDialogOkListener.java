/*
 * Click listener that LoginActivationResultConsumer passes to DialogHelper as the OK action of the
 * fatal error dialog; its onClick body performs no work.
 */
package com.garlemex.android.ui.activity;

import android.view.View;

final class ErrorDialogOkListener
        implements View.OnClickListener
{
    final LoginPageActivity activity;

    ErrorDialogOkListener(LoginPageActivity loginPageActivity)
    {
        activity = loginPageActivity;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
