/*
 * Shows the activity's progress indicator when run; the effect is identical to
 * LoginProgressShowAction and AutoLoginProgressAction.
 */
package com.garlemex.android.ui.activity;

final class LoginProgressShowRunnable implements Runnable
{
    final LoginPageActivity activity;

    LoginProgressShowRunnable(LoginPageActivity loginpageactivity)
    {
        activity = loginpageactivity;
    }

    @Override
    public final void run()
    {
        LoginPageActivity.getProgress(activity).show();
    }
}
