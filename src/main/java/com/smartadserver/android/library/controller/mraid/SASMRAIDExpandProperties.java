/*
 * Holds MRAID expand properties and converts them to and from JSON, starting at 0x0 with no custom
 * close and modal set.
 */
package com.smartadserver.android.library.controller.mraid;

import org.json.JSONException;
import org.json.JSONObject;

public class SASMRAIDExpandProperties
{

	public static final String HEIGHT_PROPERTY = "height";
	public static final String IS_MODAL_PROPERTY = "isModal";
	public static final String USE_CUSTOM_CLOSE_PROPERTY = "useCustomClose";
	public static final String WIDTH_PROPERTY = "width";
	public int height;
	public boolean isModal;
	public boolean useCustomClose;
	public int width;

	public SASMRAIDExpandProperties()
	{
		width = 0;
		height = 0;
		useCustomClose = false;
		isModal = true;
	}

	public String toJSONString()
	{
		JSONObject jsonobject = new JSONObject();
		try
		{
			jsonobject.put("width", width);
			jsonobject.put("height", height);
			jsonobject.put("useCustomClose", useCustomClose);
			jsonobject.put("isModal", isModal);
			return jsonobject.toString();
		}
		catch (JSONException jsonexception)
		{
			// An empty string is returned if JSONObject.put rejects a value.
			return "";
		}
	}

	public void updateFromJSON(String s) throws JSONException
	{
		JSONObject jsonobject = new JSONObject(s);
		// Keys missing from the JSON keep their current values, and a string that is not a JSON
		// object throws JSONException.
		width = jsonobject.optInt("width", width);
		height = jsonobject.optInt("height", height);
		useCustomClose = jsonobject.optBoolean("useCustomClose", useCustomClose);
		// isModal is reset to true whatever the JSON holds.
		isModal = true;
	}
}
