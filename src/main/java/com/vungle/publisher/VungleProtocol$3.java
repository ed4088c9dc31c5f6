package com.vungle.publisher;

import org.json.JSONException;

/**
 * Task that requests a streaming ad for the captured ad id and streaming ad through the protocol's
 * streaming dispatcher.
 */
final class VungleProtocol$3
  implements Runnable
{
  final String adId;
  final StreamingAd streamingAd;
  final VungleProtocol protocol;

  VungleProtocol$3(VungleProtocol paramVungleProtocol, String paramString, StreamingAd paramStreamingAd)
  {
    this.protocol = paramVungleProtocol;
    this.adId = paramString;
    this.streamingAd = paramStreamingAd;
  }

  @Override
  public final void run()
  {
    try
    {
      this.protocol.streamingAdDispatcher.create(this.adId, this.streamingAd).send();
      return;
    }
    catch (JSONException localJSONException)
    {
      // A JSONException means the request message could not be built. It is logged only as a
      // warning, yet the pending streaming ad is still cleared.
      this.protocol.adEventListener.logWarning("VungleProtocol", "error creating request streaming ad message", localJSONException);
      this.protocol.clearStreamingAd();
      return;
    }
    catch (Exception localException)
    {
      // Any other failure is logged as an error. Both failure paths end with clearStreamingAd,
      // while a successful send does not call it.
      this.protocol.adEventListener.logError("VungleProtocol", "error requesting streaming ad", localException);
      this.protocol.clearStreamingAd();
    }
  }
}
