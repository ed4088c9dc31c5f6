package com.smartadserver.android.library.model;

/**
 * This class represents a placement for native ad.
 */
public class SASNativeAdPlacement {
    /**
     * test COVER & TEXT asset placement
     */
    public static final SASNativeAdPlacement COVER_TEXT_TEST_PLACEMENT = new SASNativeAdPlacement("https://mobile.smartadserver.com", 29449, "717864", 15140, "CoverAndTextAssets");
    /**
     * test TEXT asset placement
     */
    public static final SASNativeAdPlacement TEXT_TEST_PLACEMENT = new SASNativeAdPlacement("https://mobile.smartadserver.com", 29449, "717864", 15140, "TextAssets");
    /**
     * test ICON - COVER & TEXT asset placement
     */
    public static final SASNativeAdPlacement ICON_COVER_TEXT_TEST_PLACEMENT = new SASNativeAdPlacement("https://mobile.smartadserver.com", 29449, "717864", 15140, "IconAndCoverAndTextAssets");
    /**
     * test ICON - TEXT asset placement
     */
    public static final SASNativeAdPlacement ICON_TEXT_TEST_PLACEMENT = new SASNativeAdPlacement("https://mobile.smartadserver.com", 29449, "717864", 15140, "IconAndTextAssets");

    /**
     * base server URL
     */
    public final String baseUrl;
    /**
     * site ID
     */
    public final int siteId;
    /**
     * page ID
     */
    public final String pageId;
    /**
     * format ID
     */
    public final int formatId;
    /**
     * target string (can be empty)
     */
    public final String target;

    /**
     *  Create a new native placement configuration without target
     * @param baseUrl server base URL
     * @param siteId site ID
     * @param pageId page ID
     * @param formatId format ID
     */
    public SASNativeAdPlacement(String baseUrl, int siteId, String pageId, int formatId)
    {
        // Defaults to an empty target instead of null.
        this(baseUrl, siteId, pageId, formatId, "");
    }

    /**
     * Create a new native placement configuration with target
     * @param baseUrl server base URL
     * @param siteId site ID
     * @param pageId page ID
     * @param formatId format ID
     * @param target target string
     */
    public SASNativeAdPlacement(String baseUrl, int siteId, String pageId, int formatId, String target)
    {
        // Values are stored without validation; a null or empty baseUrl is replaced with the
        // default endpoint only when a request is made.
        this.baseUrl = baseUrl;
        this.siteId = siteId;
        this.pageId = pageId;
        this.formatId = formatId;
        this.target = target;
    }
}
