/*
 * Runnable that loads the children of one media tree node for the media browser service. It holds
 * the application context strongly and the service only weakly, so a loader that has not run yet
 * does not stop the service from being garbage collected. run first refreshes external links when
 * needed. If the service is still alive, run prepares the service and then posts loadChildren,
 * with the stored parentId and result sender, to the service's handler. The constructor with the
 * extra byte only delegates.
 */
package com.garlemex.mediabrowser;

import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;

import java.lang.ref.WeakReference;

import unnamed.ExternalLinkOpener;
import unnamed.ResultSender;

final class ChildrenLoader
  implements Runnable
{
  final String parentId;
  final ResultSender<MediaBrowserCompat.MediaItem> result;
  private final Context context;
  private final WeakReference<DeezerMediaBrowserService> serviceRef;
  
  private ChildrenLoader(DeezerMediaBrowserService paramDeezerMediaBrowserService, String paramString, ResultSender<MediaBrowserCompat.MediaItem> paramResult)
  {
    // Uses the application context, which outlives the service, so that the link refresh can still
    // run after the service is gone.
    this.context = paramDeezerMediaBrowserService.getApplication().getApplicationContext();
    this.serviceRef = new WeakReference(paramDeezerMediaBrowserService);
    this.parentId = paramString;
    this.result = paramResult;
  }

  ChildrenLoader(DeezerMediaBrowserService paramDeezerMediaBrowserService, String paramString, ResultSender paramResult, byte ignored)
  {
    this(paramDeezerMediaBrowserService, paramString, paramResult);
  }
  
  @Override
  public final void run()
  {
    // The refresh happens before the service is checked, so it runs even when the service has been
    // collected.
    if (ExternalLinkOpener.needsRefresh(this.context)) {
      ExternalLinkOpener.refresh(this.context, true);
    }
    final DeezerMediaBrowserService localDeezerMediaBrowserService = (DeezerMediaBrowserService)this.serviceRef.get();
    // If the service has been collected, no result is sent for this parent id.
    if (localDeezerMediaBrowserService == null) {
      return;
    }
    DeezerMediaBrowserService.prepare(localDeezerMediaBrowserService);
    // Because the load is posted, it runs on the handler's thread after prepare has returned.
    DeezerMediaBrowserService.getHandler(localDeezerMediaBrowserService).post(new Runnable()
    {
      @Override
      public final void run()
      {
        DeezerMediaBrowserService.loadChildren(localDeezerMediaBrowserService, ChildrenLoader.this.parentId, ChildrenLoader.this.result);
      }
    });
  }
}
