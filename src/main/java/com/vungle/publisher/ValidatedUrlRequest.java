package com.vungle.publisher;

/**
 * Base for API requests whose URL can be checked against the shared request URL pattern.
 */
public abstract class ValidatedUrlRequest extends ApiRequest
{
  protected ValidatedUrlRequest()
  {
  }

  // True when the request has a URL that matches the request URL pattern.
  static boolean hasValidUrl(ValidatedUrlRequest paramRequest)
  {
    // A null URL counts as invalid; find() needs only a match somewhere in the URL.
    if ((paramRequest.url != null) && (ApiRequest.URL_PATTERN.matcher(paramRequest.url).find()))
      return true;
    return false;
  }
}
