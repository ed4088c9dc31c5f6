/*
 * Media session callback that keeps the service but overrides no callback methods, so base-class
 * behaviour applies.
 */
package com.garlemex.mediabrowser;

import android.support.v4.media.session.MediaSessionCompat;

final class NoOpSessionCallback
  extends MediaSessionCompat.Callback
{
  final DeezerMediaBrowserService service;

  NoOpSessionCallback(DeezerMediaBrowserService paramDeezerMediaBrowserService)
  {
    this.service = paramDeezerMediaBrowserService;
  }
}
