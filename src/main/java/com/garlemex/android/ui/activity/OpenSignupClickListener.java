/*
 * Click listener that calls activity.openSignup. LoginActivationResultConsumer uses it as the yes
 * button of the unlinked-number dialog.
 */
package com.garlemex.android.ui.activity;

import android.view.View;

final class OpenSignupClickListener
        implements View.OnClickListener
{
    final LoginPageActivity activity;

    OpenSignupClickListener(LoginPageActivity loginPageActivity)
    {
        activity = loginPageActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.openSignup();
    }
}
