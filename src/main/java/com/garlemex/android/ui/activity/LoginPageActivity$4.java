package com.garlemex.android.ui.activity;

import android.view.View;

/**
 * Click listener with no action, used as the cancel choice of the unlinked number dialog.
 */
final class LoginPageActivity$4
        implements View.OnClickListener
{
    final LoginPageActivity activity;

    LoginPageActivity$4(LoginPageActivity loginPageActivity)
    {
        activity = loginPageActivity;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
