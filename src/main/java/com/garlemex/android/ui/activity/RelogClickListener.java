/*
 * Provides a click listener that ignores the clicked view and hands the click to
 * BlockingRelogActivity.onRelogClicked for the stored activity.
 */
package com.garlemex.android.ui.activity;

import android.view.View;

final class RelogClickListener implements View.OnClickListener {
  final BlockingRelogActivity activity;

  RelogClickListener(BlockingRelogActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View view) {
    BlockingRelogActivity.onRelogClicked(this.activity);
  }
}
