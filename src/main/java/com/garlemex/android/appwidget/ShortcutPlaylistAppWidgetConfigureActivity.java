/*
 * Shows the user's own profile playlists in picker mode so one can be chosen for a shortcut
 * widget. It writes the page choice onto its own intent before the list fragment is built, and
 * exposes a Runnable that refreshes the session only when one is needed.
 */
package com.garlemex.android.appwidget;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.garlemex.android.ui.activity.SimpleListActivity;

import unnamed.ExternalLinkOpener;
import unnamed.LicenceManager;
import unnamed.FragmentHost;

public class ShortcutPlaylistAppWidgetConfigureActivity extends SimpleListActivity {

  /**
   * Lets the anonymous Runnable below reach the activity, since this inside it means the Runnable.
   */
  final Activity activity = this;

  @Nullable
  @Override
  protected final FragmentHost createContentFragment(final boolean b_isDpadMode) {
    // Extras go onto this activity's own intent before the superclass call, so they are already
    // set while it builds the fragment.
    getIntent().putExtra("content_type", "profile");
    getIntent().putExtra("sub_page", "playlists");
    getIntent().putExtra("contentId", LicenceManager.getUserId());
    getIntent().putExtra("widget_picker", true);

    final FragmentHost fragment = super.createContentFragment(b_isDpadMode);

    return fragment;
  }

  protected final boolean isPickerMode() {
    return true;
  }

  protected final boolean isRootPage() {
    return false;
  }

  @Override
  public final int getPageType() {
    return 0;
  }

  /**
   * Reads the stored session when nothing of the app read it yet.
   */
  protected Runnable refreshRunnable = new Runnable() {
    @Override
    public final void run() {
      if (ExternalLinkOpener.needsRefresh(activity)) {
        ExternalLinkOpener.refresh(activity, true);
      }
    }
  };

  public final Runnable getRefreshRunnable() {
    return refreshRunnable;
  }

}
