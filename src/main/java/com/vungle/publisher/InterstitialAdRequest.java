/*
 * Binds ReportAdRequest to TemplateAd and AdPresenter2, adding no members of its own.
 */
package com.vungle.publisher;

public final class InterstitialAdRequest extends ReportAdRequest<TemplateAd, AdPresenter2> {
}
