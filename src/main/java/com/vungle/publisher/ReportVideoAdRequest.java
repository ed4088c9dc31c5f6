/*
 * Report request for video ads, typed to a VideoAdReport response; all of its behaviour is
 * inherited.
 */
package com.vungle.publisher;

public final class ReportVideoAdRequest extends ReportAdRequest<VideoAdReport, VideoAd>
{
}
