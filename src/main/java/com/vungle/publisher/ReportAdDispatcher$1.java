package com.vungle.publisher;

/**
 * Builds a report request for one captured ad by routing it to the builder for its kind on the
 * owning dispatcher. Each create method casts the stored ad to its own ad type, so calling the
 * method for the wrong kind throws ClassCastException.
 */
final class ReportAdDispatcher$1 extends ProviderBase
{
  final Ad ad;
  final ReportAdDispatcher dispatcher;

  ReportAdDispatcher$1(ReportAdDispatcher paramReportAdDispatcher, Ad paramAd)
  {
    this.dispatcher = paramReportAdDispatcher;
    this.ad = paramAd;
  }

  @Override
  protected final Object createAltRequest()
  {
    return this.dispatcher.altRequestBuilder.buildFor((AltAd)this.ad);
  }

  @Override
  protected final Object createExtendedAdRequest()
  {
    return this.dispatcher.extendedAdRequestBuilder.buildFor((ExtendedAd)this.ad);
  }

  @Override
  protected final Object createVideoAdRequest()
  {
    return this.dispatcher.videoAdRequestBuilder.buildFor((VideoAd)this.ad);
  }

  @Override
  protected final Object createRendererAdRequest()
  {
    return this.dispatcher.rendererAdRequestBuilder.buildFor((AdRenderer)this.ad);
  }
}
