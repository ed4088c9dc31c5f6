package com.vungle.publisher;

/**
 * Task that reports the end of a session through the session-end dispatcher, using the captured
 * start and end times. The times are passed unchanged, in the caller's units, and failures are
 * logged as errors.
 */
final class VungleProtocol$4
  implements Runnable
{
  final long startTime;
  final long endTime;
  final VungleProtocol protocol;

  VungleProtocol$4(VungleProtocol paramVungleProtocol, long paramLong1, long paramLong2)
  {
    this.protocol = paramVungleProtocol;
    this.startTime = paramLong1;
    this.endTime = paramLong2;
  }

  @Override
  public final void run()
  {
    try
    {
      this.protocol.sessionEndDispatcher.create(this.startTime, this.endTime).send();
      return;
    }
    catch (Exception localException)
    {
      this.protocol.adEventListener.logError("VungleProtocol", "error sending session end", localException);
    }
  }
}
