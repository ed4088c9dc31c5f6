/*
 * Report request for extended ads, typed to an ExtendedAdReport response; all of its behaviour is
 * inherited.
 */
package com.vungle.publisher;

public final class ReportExtendedAdRequest extends ReportAdRequest<ExtendedAdReport, ExtendedAd>
{
}
