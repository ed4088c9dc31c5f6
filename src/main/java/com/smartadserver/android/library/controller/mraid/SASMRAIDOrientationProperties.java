/*
 * Holds MRAID orientation properties, whether orientation may change and which one to force, with
 * JSON export and partial update; defaults allow changes and force none.
 */
package com.smartadserver.android.library.controller.mraid;

import org.json.JSONException;
import org.json.JSONObject;

public class SASMRAIDOrientationProperties
{

	public static final String ALLOW_ORIENTATION_CHANGE_PROPERTY = "allowOrientationChange";
	public static final String FORCE_ORIENTATION_PROPERTY = "forceOrientation";
	public static final String LANDSCAPE = "landscape";
	public static final String NONE = "none";
	public static final String PORTRAIT = "portrait";
	public boolean allowOrientationChange;
	public String forceOrientation;

	public SASMRAIDOrientationProperties()
	{
		allowOrientationChange = true;
		// LANDSCAPE, PORTRAIT and NONE name the values, but updateFromJSON copies any string
		// without checking it against them.
		forceOrientation = "none";
	}

	public String toJSONString()
	{
		JSONObject jsonobject = new JSONObject();
		try
		{
			jsonobject.put("allowOrientationChange", allowOrientationChange);
			jsonobject.put("forceOrientation", forceOrientation);
			return jsonobject.toString();
		}
		catch (JSONException jsonexception)
		{
			// An empty string is returned if JSONObject.put throws; in updateFromJSON, missing
			// keys keep their current values.
			return "";
		}
	}

	public void updateFromJSON(String s) throws JSONException
	{
		JSONObject jsonobject = new JSONObject(s);
		allowOrientationChange = jsonobject.optBoolean("allowOrientationChange", allowOrientationChange);
		forceOrientation = jsonobject.optString("forceOrientation", forceOrientation);
	}
}
