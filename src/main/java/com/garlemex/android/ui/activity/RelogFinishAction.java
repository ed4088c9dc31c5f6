/*
 * Provides a task chain error listener that reports the failure to
 * BlockingRelogActivity.onRelogFailed for the stored activity.
 */
package com.garlemex.android.ui.activity;

import unnamed.TaskChain;

final class RelogFinishAction implements TaskChain.OnErrorListener {
  final BlockingRelogActivity activity;

  RelogFinishAction(BlockingRelogActivity activity) {
    this.activity = activity;
  }

  public final void onError() {
    BlockingRelogActivity.onRelogFailed(this.activity);
  }
}
