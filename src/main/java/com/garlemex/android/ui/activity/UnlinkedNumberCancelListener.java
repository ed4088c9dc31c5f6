/*
 * Cancel-button listener for the unlinked-number dialog built in LoginActivationResultConsumer;
 * its onClick body performs no work.
 */
package com.garlemex.android.ui.activity;

import android.view.View;

final class UnlinkedNumberCancelListener
        implements View.OnClickListener
{
    final LoginPageActivity activity;

    UnlinkedNumberCancelListener(LoginPageActivity loginPageActivity)
    {
        activity = loginPageActivity;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
