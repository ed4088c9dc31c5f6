/*
 * Stand-in for Facebook Audience Network's touch tracker (the ad SDK can't be had here): when the
 * ad was viewed, and the last touch on the ad's view: where, on how large a view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TouchTracker {
    public boolean hasTouchData;
    public long viewedTime = -1;
    public int touchX = -1;
    public int touchY = -1;
    public int viewWidth = -1;
    public int viewHeight = -1;

    public boolean isViewed() {
        return this.viewedTime != -1;
    }

    /** Keeps the touch, in the ad view's coordinates. */
    public void recordTouch(MotionEvent event, View adView, View touched) {
        if (adView == null) {
            return;
        }
        int[] ad = new int[2];
        int[] view = new int[2];
        adView.getLocationInWindow(ad);
        touched.getLocationInWindow(view);
        this.hasTouchData = true;
        this.touchX = (int) event.getX() + view[0] - ad[0];
        this.touchY = (int) event.getY() + view[1] - ad[1];
        this.viewWidth = adView.getWidth();
        this.viewHeight = adView.getHeight();
    }

    public Map<String, String> getTouchData() {
        Map<String, String> data = new HashMap<>();
        data.put("clickX", String.valueOf(this.touchX));
        data.put("clickY", String.valueOf(this.touchY));
        data.put("width", String.valueOf(this.viewWidth));
        data.put("height", String.valueOf(this.viewHeight));
        return data;
    }
}
