/*
 * Holds the settings shared by an ad request and turns its optional timeout, stored in whole
 * seconds, into milliseconds.
 */
package com.vungle.publisher;

public abstract class AdConfig
{
  String adTag;

  public AdSource adSource;

  public AdType adType;

  public String placement;

  protected String token;

  public String name;

  public Long expiryTime;

  Integer timeoutSeconds;

  public Integer priority;

  AdContext context;

  public AdConfig(AdContext context)
  {
    this.context = context;
  }

  public final String getToken()
  {
    return this.token;
  }

  // seconds to milliseconds, capped at Long.MAX_VALUE on overflow
  public final Long getTimeoutMillis()
  {
    long millis = Long.MAX_VALUE;
    if (this.timeoutSeconds == null)
      return null;
    // Example: 30 gives 30000 and 0 takes the else branch to give 0; null has already returned
    // null above, and a negative value ends in the throw.
    long seconds = this.timeoutSeconds.intValue();
    if (seconds >= 0L && 1000L >= 0L && Long.MAX_VALUE >= 0L)
    {
      if (seconds != 0L && 1000L != 0L)
      {
        if (1000L < Long.MAX_VALUE / seconds)
          millis = seconds * 1000L;
      }
      else
      {
        millis = 0L;
      }
      return millis;
    }
    throw new IllegalArgumentException("inputs must be positive");
  }
}
