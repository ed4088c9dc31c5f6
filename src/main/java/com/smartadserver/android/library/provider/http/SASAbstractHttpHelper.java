package com.smartadserver.android.library.provider.http;

import android.content.Context;

import com.smartadserver.android.library.util.SASUtil;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONObject;

/**
 * SASAbstractHttpHelper is the abstract root class of the HTTP request helper classes.
 */
public abstract class SASAbstractHttpHelper {

    /**
     * Application name
     */
	public String mAppName;
    /**
     * Package name of the hosting application
     */
	public String mAppPackageName;
    /**
     * Unique Identifier of the current application
     */
	public String mUID;
    /**
     * User agent used
     */
	public String mUserAgent;

    /**
     * last call timestamp
     */
    protected long lastCallTimestamp = -1;


    /**
     * shared timestamp used for all requests
     */
    private static long sSharedTimestamp = 0;


    // Constructor
    public SASAbstractHttpHelper(Context context) {
		// Get AppName
		mAppName = SASUtil.getAppName(context);
		
		// Get package name
	    mAppPackageName = SASUtil.getAppPackageName(context);
		
		// Get UID
	    mUID = SASUtil.getUID(context);
		
		// Get User agent
		mUserAgent = SASUtil.getUserAgent(context);
	}

    // Abstract methods
	public abstract String buildURL(String siteDomain, int siteId,
                                    String pageId, int areaId, String target, boolean allowForceRefresh);
	/**
	 * Subclasses build the POST request for the given platform from its information object.
	 */
	public abstract HttpPost buildPost(String platform, JSONObject platformInformation);

    // Static methods
    protected static String getTimestamp(boolean shouldRefreshTimestamp) {
        // A zero timestamp means none has been taken yet, so the first call always sets it; later
        // calls reuse the same value across all helper instances unless a refresh is requested.
        if (shouldRefreshTimestamp || sSharedTimestamp == 0) {
            sSharedTimestamp = System.currentTimeMillis();
        }

        // Returned as decimal milliseconds since the epoch, e.g. 1700000000000 becomes
        // "1700000000000".
        return String.valueOf(sSharedTimestamp);
    }

    // Methods
	protected String getConnexion() {
		// Any connection type other than 4, including no connection, is reported as "cell".
		String connexion = "cell";
        // 4 is the wifi connection type
        if (SASUtil.getNetworkConnectionType() == 4) {
			connexion = "wifi";
		}
		return connexion;
	}

	/**
	 * Stays -1 until a subclass records a call.
	 */
	public long getLastCallTimestamp () {
        return lastCallTimestamp;
    }

}
