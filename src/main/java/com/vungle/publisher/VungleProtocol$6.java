package com.vungle.publisher;

/**
 * Task that sends an install-tracking request. On failure it logs the error and hands the captured
 * install to retryTrackInstall.
 */
final class VungleProtocol$6
  implements Runnable
{
  final Install install;
  final VungleProtocol protocol;

  VungleProtocol$6(VungleProtocol paramVungleProtocol, Install paramInstall)
  {
    this.protocol = paramVungleProtocol;
    this.install = paramInstall;
  }

  @Override
  public final void run()
  {
    try
    {
      ((TrackInstallDispatcher)this.protocol.trackInstallDispatcher.get()).create().send();
      return;
    }
    catch (Exception localException)
    {
      // The install object is used only here, on failure; the request itself is built without it.
      this.protocol.adEventListener.logError("VungleProtocol", "error sending track install", localException);
      this.protocol.retryTrackInstall(this.install);
    }
  }
}
