/*
 * When a task chain completes, schedules BlockingRelogActivity.onRelogCompleted on the main
 * thread, delayed so that at least one second has passed since the relog start time.
 */
package com.garlemex.android.ui.activity;

import android.os.SystemClock;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import unnamed.TaskChain;
import unnamed.TaskRunner;

final class RelogDelayAction implements TaskChain.OnCompleteListener {
  final BlockingRelogActivity activity;

  RelogDelayAction(BlockingRelogActivity activity) {
    this.activity = activity;
  }

  public final void onComplete() {
    long millis = SystemClock.elapsedRealtime() - BlockingRelogActivity.getRelogStartTime(this.activity);
    long delay = 0L;
    // keep the relog screen visible for at least one second
    if(millis < 1000L) {
      // For example, 300 ms elapsed gives a 700 ms delay, while 1500 ms elapsed leaves the delay
      // at 0.
      delay = 1000L - millis;
    }

    TaskRunner.from(new Action() {
      public final void run() {
        BlockingRelogActivity.onRelogCompleted(activity);
      }
    }).delay(delay).runOn(AndroidSchedulers.mainThread());
  }
}
