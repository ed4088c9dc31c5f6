/*
 * Runnable that shows the activity's progress indicator, so background code can hand the show call
 * to runOnUiThread or a Handler.
 */
package com.garlemex.android.ui.activity;

final class AutoLoginProgressAction implements Runnable
{
    final LoginPageActivity activity;

    AutoLoginProgressAction(LoginPageActivity loginpageactivity)
    {
        activity = loginpageactivity;
    }

    @Override
    public final void run()
    {
        LoginPageActivity.getProgress(activity).show();
    }
}
