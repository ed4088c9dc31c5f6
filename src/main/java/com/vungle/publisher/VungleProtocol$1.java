package com.vungle.publisher;

/**
 * Background task that builds a report request for one captured ad through the protocol's report
 * manager and sends it. Any exception is logged through the ad event listener instead of leaving
 * run.
 */
final class VungleProtocol$1
  implements Runnable
{
  final Ad ad;
  final VungleProtocol protocol;

  VungleProtocol$1(VungleProtocol paramVungleProtocol, Ad paramAd)
  {
    this.protocol = paramVungleProtocol;
    this.ad = paramAd;
  }

  @Override
  public final void run()
  {
    try
    {
      this.protocol.reportAdManager.create(this.ad).send();
      return;
    }
    catch (Exception localException)
    {
      this.protocol.adEventListener.logError("VungleProtocol", "error sending report ad", localException);
    }
  }
}
