package com.vungle.publisher;

/**
 * Task that builds a config request through the protocol's dispatcher and sends it. Any exception
 * is logged as an error under the VungleProtocol tag rather than thrown.
 */
final class VungleProtocol$2
  implements Runnable
{
  final VungleProtocol protocol;

  VungleProtocol$2(VungleProtocol paramVungleProtocol)
  {
    this.protocol = paramVungleProtocol;
  }

  @Override
  public final void run()
  {
    try
    {
      this.protocol.requestConfigDispatcher.create().send();
      return;
    }
    catch (Exception localException)
    {
      this.protocol.adEventListener.logError("VungleProtocol", "error sending request config", localException);
    }
  }
}
