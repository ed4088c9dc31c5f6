package com.smartadserver.android.library.util;

/**
 * This class defines all the constants used globally by the SASLibrary
 * 
 */
public class SASConstants {
	
	/**
	* Name of the Android platform ("Android")
	*/
	public final static String PLATFORM_NAME = "Android";
	
	/**
	 * Name of the ad server SDK ("SDKAndroid")
	 */
	public final static String SDK_NAME = "SDKAndroid";
	
	// use "x.y.z" format for production mode, x.y.zbX for beta, x.y.zrcX for release candidate, 
	/**
	 * Version number of the ad server SDK (Format : "x.y.z" or "x.y.zbX" or "x.y.zrcX")
	 */
	public final static String SDK_VERSION = "6.6.6";
	/**
	 * Revision key of 80 hexadecimal digits, so any reader parsing it in pairs gets 40 values.
	 * Being a public static final String literal, it is a compile-time constant copied into every
	 * class that references it when those classes are compiled, so changing it only takes effect
	 * in callers once they are recompiled too.
	 */
	public final static String SDK_REV_KEY = "64363534373631646163386239353239353835613966353134633361653832616666306338336530";
	
	/**
	 * SAS magic URL used to send the user to external browser
	 */
	public final static String SAS_CLICK_URL = "sas:click";
	
	/**
	 * Folder inside the app cache folder for SAS related files
	 */
	public final static String SAS_CACHE_BASE_FOLDER = "SmartAdServerCache";
	
	/**
	 * Default base URL domain
	 */
	public final static String DEFAULT_BASE_URL = "http://mobile.smartadserver.com";
	
	/**
	 * Query parameter name for the latitude information
	 */
	public final static String LATITUDE_PARAM_NAME = "latitude";
	
	/**
	 * Query parameter name for the longitude information
	 */
	public final static String LONGITUDE_PARAM_NAME = "longitude";
	
	/**
	 * Provider name for the location when location is entered programmatically by the user
	 */
	public final static String USER_INPUT_PROVIDER = "user";
	
	/**
	 * String identifier for the wifi connection type
	 */
	public static final String CONNECTION_TYPE_WIFI = "wifi";
	
	/**
	 * String identifier for the cell (3G/EDGE) connection type
	 */
	public static final String CONNECTION_TYPE_CELL = "cell";

}
