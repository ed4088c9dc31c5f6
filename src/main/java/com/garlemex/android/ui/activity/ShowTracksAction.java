/*
 * Provides a UI action that shows the stored tracks on a BlockingRelogActivity, skipping the call
 * when ActivityChecks reports the activity invalid.
 */
package com.garlemex.android.ui.activity;

import android.support.annotation.Nullable;

import java.util.List;

import unnamed.ActivityChecks;
import unnamed.Track2;
import unnamed.UiAction;

final class ShowTracksAction implements UiAction<BlockingRelogActivity> {
  List<Track2> tracks;

  public ShowTracksAction(List<Track2> tracks) {
    this.tracks = tracks;
  }

  public final void run(@Nullable BlockingRelogActivity activity) {
    // The activity may be null, and this check alone decides whether showTracks runs.
    if(!ActivityChecks.isInvalid(activity)) {
      BlockingRelogActivity.showTracks(activity, this.tracks);
    }

  }
}
