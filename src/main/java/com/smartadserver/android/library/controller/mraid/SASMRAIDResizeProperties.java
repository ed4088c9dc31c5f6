/*
 * Holds MRAID resize properties: size, offsets, whether the ad may extend offscreen and where the
 * close control sits. The values are updated from JSON and serialized back. The close position
 * string is also mapped to an integer code for the close button.
 */
package com.smartadserver.android.library.controller.mraid;

import org.json.JSONException;
import org.json.JSONObject;

public class SASMRAIDResizeProperties
{

	public static final String ALLOW_OFFSCREEN_PROPERTY = "allowOffscreen";
	public static final String BOTTOM_CENTER = "bottom-center";
	public static final String BOTTOM_LEFT = "bottom-left";
	public static final String BOTTOM_RIGHT = "bottom-right";
	public static final String CENTER = "center";
	public static final String CUSTOM_CLOSE_POSITION_PROPERTY = "customClosePosition";
	public static final String HEIGHT_PROPERTY = "height";
	public static final String NONE = "none";
	public static final String OFFSET_X_PROPERTY = "offsetX";
	public static final String OFFSET_Y_PROPERTY = "offsetY";
	public static final String TOP_CENTER = "top-center";
	public static final String TOP_LEFT = "top-left";
	public static final String TOP_RIGHT = "top-right";
	public static final String WIDTH_PROPERTY = "width";
	public boolean allowOffscreen;
	public String customClosePosition;
	public int height;
	public int offsetX;
	public int offsetY;
	public int width;

	public SASMRAIDResizeProperties()
	{
		allowOffscreen = true;
		// Width and height start at -1 and stay so until updateFromJSON reads values for them.
		width = -1;
		height = -1;
		customClosePosition = "top-right";
		offsetX = 0;
		offsetY = 0;
		allowOffscreen = true;
	}
	/**
	 * Maps the position string to a code: top-left 0, top-right 1, bottom-left 2, bottom-right 3,
	 * top-center 4, bottom-center 5, center and none 6. Any other string, null included, falls
	 * through to 1, the same as top-right.
	 */
	public int getCustomClosePositionAsInt()
	{
		if (!"top-left".equals(customClosePosition)) {
				if ("top-center".equals(customClosePosition))
					return 4;
			if ("bottom-left".equals(customClosePosition))
				return 2;
			if ("bottom-center".equals(customClosePosition))
				return 5;
			if ("bottom-right".equals(customClosePosition))
				return 3;
			if (!"center".equals(customClosePosition) && !"none".equals(customClosePosition))
				return 1;
			else
				return 6;
		} else {
			return 0;
		}
	}


	public String toJSONString()
	{
		JSONObject jsonobject = new JSONObject();
		try
		{
			jsonobject.put("width", width);
			jsonobject.put("height", height);
			jsonobject.put("customClosePosition", customClosePosition);
			jsonobject.put("offsetX", offsetX);
			jsonobject.put("offsetY", offsetY);
			jsonobject.put("allowOffscreen", allowOffscreen);
			return jsonobject.toString();
		}
		catch (JSONException jsonexception)
		{
			return "";
		}
	}

	public void updateFromJSON(String s) throws JSONException
	{
		JSONObject jsonobject = new JSONObject(s);
		// Absent keys keep their current values; for example, JSON holding only width 300 changes
		// width and leaves height at -1 on a fresh object.
		width = jsonobject.optInt("width", width);
		height = jsonobject.optInt("height", height);
		customClosePosition = jsonobject.optString("customClosePosition", customClosePosition);
		offsetX = jsonobject.optInt("offsetX", offsetX);
		offsetY = jsonobject.optInt("offsetY", offsetY);
		allowOffscreen = jsonobject.optBoolean("allowOffscreen", allowOffscreen);
	}
}
