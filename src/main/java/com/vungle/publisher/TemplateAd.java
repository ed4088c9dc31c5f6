/*
 * Ad that serializes like AdBase plus an optional template id.
 */
package com.vungle.publisher;

import org.json.JSONException;
import org.json.JSONObject;

public final class TemplateAd extends AdBase
{
  String templateId;

  @Override
  public final JSONObject toJson() throws JSONException
  {
    JSONObject localJSONObject = super.toJson();
    // putOpt adds nothing when templateId is null, leaving the base JSON as is.
    localJSONObject.putOpt("templateId", this.templateId);
    return localJSONObject;
  }

  @Override
  public final Object toJsonValue() throws JSONException
  {
    return toJson();
  }
}
