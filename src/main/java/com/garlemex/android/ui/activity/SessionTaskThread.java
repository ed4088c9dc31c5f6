/*
 * Worker thread that runs a ContextTask once the session is ready. It first posts a progress show
 * to the UI thread. It then executes the task with the application context, but only if
 * prepareSession returns true and a task was given. An exception from the task is logged and ends
 * the thread.
 */
package com.garlemex.android.ui.activity;

import unnamed.ContextTask;
import unnamed.Logger2;

final class SessionTaskThread extends Thread
{
    final ContextTask task;
    final LoginPageActivity activity;

    SessionTaskThread(LoginPageActivity loginpageactivity, ContextTask pendingTask)
    {
        activity = loginpageactivity;
        task = pendingTask;
    }

    @Override
    public final void run()
    {
        activity.runOnUiThread(new Runnable() {

            @Override
            public final void run()
            {
                LoginPageActivity.getProgress(activity).show();
            }
        });
        // prepareSession is evaluated first, so it runs even when task is null.
        if (LoginPageActivity.prepareSession() && task != null)
        {
            try
            {
                task.execute(activity.getApplicationContext());
            }
            catch (Exception exception)
            {
                LoginPageActivity.getTag();
                Logger2.logException();
                return;
            }
        }
    }
}
