/*
 * Stand-in for Moat's ad event (the viewability SDK can't be had here): its type, with the video's
 * position and volume when they matter.
 */
package com.moat.analytics.mobile.inm;

public class MoatAdEvent {
    public final MoatAdEventType type;
    public final Integer position;
    public final Double volume;

    public MoatAdEvent(MoatAdEventType type) {
        this(type, null, null);
    }

    public MoatAdEvent(MoatAdEventType type, Integer position, Double volume) {
        this.type = type;
        this.position = position;
        this.volume = volume;
    }
}
