/*
 * Handler that, on any message, checks the playback state of the browser session's player. At
 * state 5 it only logs. At any other state it stops and releases the service. It holds the service
 * weakly and ignores messages once the service is gone. It is built without a looper, so it uses
 * the looper of the thread that creates it.
 */
package com.garlemex.mediabrowser;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import unnamed.Logger2;

final class ServiceHandler
  extends Handler
{
  private final WeakReference<DeezerMediaBrowserService> serviceRef;
  
  private ServiceHandler(DeezerMediaBrowserService paramDeezerMediaBrowserService)
  {
    this.serviceRef = new WeakReference(paramDeezerMediaBrowserService);
  }

  ServiceHandler(DeezerMediaBrowserService paramDeezerMediaBrowserService, byte ignored)
  {
    this(paramDeezerMediaBrowserService);
  }
  
  @Override
  public final void handleMessage(Message paramMessage)
  {
    DeezerMediaBrowserService service = (DeezerMediaBrowserService)this.serviceRef.get();
    if (service != null)
    {
      boolean bool;
      // Only playback state 5 keeps the service running; every other value leads to shutdown.
      if (DeezerMediaBrowserService.getBrowserSession(service).player.getPlaybackState() == 5) {
        bool = true;
      } else {
        bool = false;
      }
      if (!bool)
      {
        DeezerMediaBrowserService.getTag();
        Logger2.debug();
        // stopSelf comes before release; both run in this one message.
        service.stopSelf();
        DeezerMediaBrowserService.release(service);
        return;
      }
      DeezerMediaBrowserService.getTag();
      Logger2.debug();
    }
  }
}
