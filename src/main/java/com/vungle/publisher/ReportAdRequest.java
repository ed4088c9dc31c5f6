/*
 * Defines the POST request that reports an ad, together with the builder that fills it from an ad.
 * buildFor creates a blank request and copies in the ad's event as the body and the ad's
 * identifier. It then points the URL at baseUrl plus "reportAd" and sets gzip and JSON headers.
 * Finally it attaches a response object built by the subclass's factory, whose ad URL becomes the
 * request's ad URL.
 */
package com.vungle.publisher;

import org.json.JSONException;

public abstract class ReportAdRequest<O extends AdBase, T extends Ad<?, ?, ?, ?>> extends ValidatedUrlRequest
{

  Integer adIdentifier;

  O adResponse;

  Event requestBody;

  protected ReportAdRequest()
  {
  }

  @Override
  protected final HttpMethod getHttpMethod()
  {
    return HttpMethod.POST;
  }

  @Override
  protected final RequestType getAdType()
  {
    return RequestType.reportAd;
  }

  public static abstract class ReportAdRequestBuilder<O extends AdBase, H extends ReportAdRequest<O, T>, T extends Ad<T, ?, ?, ?>> extends ValidatedUrlRequestBuilder<H>
  {
    protected ReportAdRequestBuilder()
    {
    }

    protected ApiRequest getBuilder()
    {
      return newInstance();
    }

    protected abstract H newInstance();

    protected abstract AdBaseBuilder<?, O, T, ?> getResponseFactory();

    public final H buildFor(T paramT)
    {
      try
      {
        ReportAdRequest localReportAdRequest = (ReportAdRequest)create();
        Event localEvent;
        if (paramT == null)
          localEvent = null;
        else
          localEvent = paramT.getEvent();
        localReportAdRequest.requestBody = localEvent;
        // The URL is plain concatenation, so baseUrl must already end with its separator; for
        // example, a baseUrl of "x/" gives "x/reportAd".
        localReportAdRequest.url = (this.baseUrl + "reportAd");
        localReportAdRequest.setHeader("Content-Encoding", "gzip");
        localReportAdRequest.setHeader("Content-Type", "application/json");
        localReportAdRequest.adIdentifier = (Integer)paramT.getAdIdentifier();
        localReportAdRequest.url = (this.baseUrl + "reportAd");
        AdBase localAdBase = getResponseFactory().build(paramT);
        localReportAdRequest.adResponse = localAdBase;
        // When the factory returns null, adUrl keeps whatever value the new request already held.
        if (localAdBase != null)
          localReportAdRequest.adUrl = localAdBase.getAdUrl();
        return (H)localReportAdRequest;
      }
      catch (JSONException localJSONException)
      {
        // A JSONException from any step is wrapped in RequestException, so callers see that type
        // instead.
        throw new RequestException(localJSONException);
      }
    }
  }
}
