/*
 * Stand-in for Moat's native video tracker (the viewability SDK can't be had here): it keeps the
 * events of the tracked video; nothing is reported anywhere.
 */
package com.moat.analytics.mobile.inm;

import android.media.MediaPlayer;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeVideoTracker {
    private final String partnerCode;
    private final List<MoatAdEvent> events = new ArrayList<>();
    private MediaPlayer player;

    NativeVideoTracker(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public boolean trackVideoAd(Map<String, String> params, MediaPlayer player, View view) {
        this.player = player;
        return player != null && view != null;
    }

    public void dispatchEvent(MoatAdEvent event) {
        if (this.player != null) {
            this.events.add(event);
        }
    }

    public List<MoatAdEvent> getEvents() {
        return this.events;
    }
}
