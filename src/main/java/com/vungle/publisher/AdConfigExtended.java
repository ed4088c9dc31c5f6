/*
 * Extends the base ad settings with an enabled flag and a JSON extras object.
 */
package com.vungle.publisher;

import org.json.JSONObject;

public final class AdConfigExtended extends AdConfig
{
  public boolean enabled;

  public JSONObject extras;

  protected AdConfigExtended(AdContext context)
  {
    super(context);
  }
}
