package com.vungle.publisher;

/**
 * Task that sends a session start carrying the captured start time through the session-start
 * dispatcher. A failure is only logged; this task does not retry it.
 */
final class VungleProtocol$5
  implements Runnable
{
  final long startTime;
  final VungleProtocol protocol;

  VungleProtocol$5(VungleProtocol paramVungleProtocol, long paramLong)
  {
    this.protocol = paramVungleProtocol;
    this.startTime = paramLong;
  }

  @Override
  public final void run()
  {
    try
    {
      this.protocol.sessionStartDispatcher.create(this.startTime).send();
      return;
    }
    catch (Exception localException)
    {
      this.protocol.adEventListener.logError("VungleProtocol", "error sending session start", localException);
    }
  }
}
