/*
 * Stand-in for Moat's ad event types (the viewability SDK can't be had here).
 */
package com.moat.analytics.mobile.inm;

public enum MoatAdEventType {
    AD_EVT_VOLUME_CHANGE, AD_EVT_ENTER_FULLSCREEN, AD_EVT_EXIT_FULLSCREEN, AD_EVT_COMPLETE
}
