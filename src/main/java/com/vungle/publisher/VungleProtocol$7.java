package com.vungle.publisher;

/**
 * Task that reports an unfilled ad stamped with the current time and logs any failure as an error.
 */
final class VungleProtocol$7
  implements Runnable
{
  final VungleProtocol protocol;

  VungleProtocol$7(VungleProtocol paramVungleProtocol)
  {
    this.protocol = paramVungleProtocol;
  }

  @Override
  public final void run()
  {
    try
    {
      // The timestamp is in whole seconds, truncated; for example, 5,250 ms becomes 5.
      this.protocol.unfilledAdDispatcher.create(System.currentTimeMillis() / 1000L).send();
      return;
    }
    catch (Exception localException)
    {
      this.protocol.adEventListener.logError("VungleProtocol", "error sending unfilled ad", localException);
    }
  }
}
