/*
 * Report request for renderer ads, typed to a RendererAdReport response; all of its behaviour is
 * inherited.
 */
package com.vungle.publisher;

public final class ReportRendererAdRequest extends ReportAdRequest<RendererAdReport, AdRenderer>
{
}
