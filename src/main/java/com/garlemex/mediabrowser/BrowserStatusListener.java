/*
 * Stops the media browser service on a status event when the user id is not valid, or when whether
 * a media session exists does not match shouldUseExternalSession.
 */
package com.garlemex.mediabrowser;

import android.support.annotation.NonNull;

import unnamed.AccountUtils;
import unnamed.LicenceManager;
import unnamed.StatusEvent;
import unnamed.StatusListener;

final class BrowserStatusListener
  extends StatusListener
{
  final DeezerMediaBrowserService service;

  BrowserStatusListener(DeezerMediaBrowserService paramDeezerMediaBrowserService)
  {
    this.service = paramDeezerMediaBrowserService;
  }
  
  @Override
  public final void onStatusEvent(@NonNull StatusEvent paramStatusEvent)
  {
    // Stop cases: an invalid user id; a session exists while an external session is wanted; or no
    // session exists while an external session is not wanted.
    if ((!AccountUtils.isValidUserId(LicenceManager.getUserId())) || ((DeezerMediaBrowserService.getMediaSession(this.service) != null) && (DeezerMediaBrowserService.shouldUseExternalSession())) || ((DeezerMediaBrowserService.getMediaSession(this.service) == null) && (!DeezerMediaBrowserService.shouldUseExternalSession()))) {
      this.service.stopSelf();
    }
  }
}
