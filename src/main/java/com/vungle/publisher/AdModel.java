/*
 * Base for ad models that serialize to JSON through ViewModel; toJsonValue returns whatever toJson
 * builds, and the nested builder returns its product typed as the concrete model Q.
 */
package com.vungle.publisher;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdModel<Q extends AdModel<Q>> extends ViewModel
{
  @Override
  public JSONObject toJson() throws JSONException
  {
    return super.toJson();
  }

  @Override
  public Object toJsonValue() throws JSONException
  {
    return toJson();
  }

  public static abstract class Builder<Q extends AdModel<Q>> extends ViewModel.ViewModelBuilder<Q>
  {
    protected Builder()
    {
    }

    @Override
    protected ViewModel create()
    {
      return self();
    }

    protected Q self()
    {
      return (Q)super.create();
    }
  }
}
