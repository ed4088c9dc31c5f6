package com.garlemex.android.ui.activity;

import android.view.View;

/**
 * Click listener that opens signup, used as the yes choice of the unlinked number dialog.
 */
final class LoginPageActivity$5
        implements View.OnClickListener
{
    final LoginPageActivity activity;

    LoginPageActivity$5(LoginPageActivity loginPageActivity)
    {
        activity = loginPageActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.openSignup();
    }
}
