/*
 * Wraps the controller's firePendingStateChangeEvent() call in a Runnable so it can be queued and
 * run later.
 */
package com.smartadserver.android.library.controller.mraid;

class FirePendingStateChangeRunnable implements Runnable
{
    final SASMRAIDController controller;

    FirePendingStateChangeRunnable(SASMRAIDController sasmraidController)
    {
        controller = sasmraidController;
    }

    public void run()
    {
        controller.firePendingStateChangeEvent();
    }

}
