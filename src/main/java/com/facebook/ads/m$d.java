/*
 * Handles touches and clicks on an ad. onTouch records every event in the owner's TouchTracker
 * and, on a press, stores the ad view's geometry and the touch offset; it must run before onClick
 * for that data to exist. onClick drops clicks that come before the ad is viewed or too soon after
 * it. For views that are not of type b it also drops clicks that land in the border margin. It
 * then builds a touch map, adds the nti and nhs entries, and passes the result to m.h's addData
 * and to the owner's handleClick.
 */
package com.facebook.ads;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdConfig;
import unnamed.JsonUtils;
import unnamed.TouchTracker;

/**
 * Records where the ad is touched and reports clicks that pass the timing and border checks.
 */
final class m$d implements OnClickListener, OnTouchListener {

    /**
     * Set by onTouch on each press and read by onClick only when q() is empty. b and c are the
     * touch offset inside the ad view, d and e its width and height, f and g its position in the
     * window, and i and h its visible width and height. All stay 0 until the first press.
     */
    private int b;
    private int c;
    final m a;
    private int e;
    private int d;
    private float f;
    private float g;
    private int h;
    private int i;

    private m$d(m owner) {
        a = owner;
    }

    m$d(m owner, byte unused) {
        this(owner);
    }

    @Override
    public final void onClick(View view) {
        // Missing touch data is only logged; the click still goes on to the checks below.
        if (!m.g(a).hasTouchData) {
            Log.e("FBAudienceNetworkLog",
                    "No touch data recorded, please ensure touch events reach the ad View by "
                            + "returning false if you intercept the event.");
        }
        // A negative interval turns off the timing check entirely.
        int minClickTimeMillis = AdConfig.getMinClickInterval(m.r(a));
        if (minClickTimeMillis >= 0) {
            TouchTracker adViewClickTracker;
            long positiveClickDelta;
            adViewClickTracker = m.g(a);
            // An ad that has not been viewed gets -1, which is below any interval of 0 or more, so
            // its clicks are always dropped. For example, with a 500 ms interval and the ad viewed
            // 300 ms ago, 300 < 500 logs "too fast".
            if (adViewClickTracker.isViewed()) {
                positiveClickDelta = System.currentTimeMillis() - adViewClickTracker.viewedTime;
            } else {
                positiveClickDelta = -1L;
            }
            if (positiveClickDelta < minClickTimeMillis) {
                if (!m.g(a).isViewed()) {
                    Log.e("FBAudienceNetworkLog",
                            "Ad cannot be clicked before it is viewed.");
                    return;
                }
                Log.e("FBAudienceNetworkLog", "Clicks happened too fast.");
                return;
            }
        }
        // Views of type b skip the border check.
        if (!(view instanceof b)) {
            TouchTracker touchTracker = m.g(a);
            int borderPercent = AdConfig.getClickBorderPercent(m.r(a));
            boolean tooCloseToBorder = false;
            // If any coordinate or size is -1, the check is skipped and the click is allowed.
            if (touchTracker.hasTouchData && touchTracker.touchX != -1 && touchTracker.touchY != -1
                    && touchTracker.viewWidth != -1 && touchTracker.viewHeight != -1) {
                // The touch has to land inside the view shrunk by the border percentage on each side
                int verticalMargin = touchTracker.viewHeight * borderPercent / 100;
                // For example, with width 200, height 100 and 10 percent, the margins are 20 and
                // 10, so the allowed rect is (20,10)-(180,90) and a touch at (15,50) is dropped.
                // At 50 percent or more the rect is empty and every touch is dropped.
                int horizontalMargin = borderPercent * touchTracker.viewWidth / 100;
                if (!new Rect(horizontalMargin, verticalMargin,
                        touchTracker.viewWidth - horizontalMargin,
                        touchTracker.viewHeight - verticalMargin)
                        .contains(touchTracker.touchX, touchTracker.touchY)) {
                    tooCloseToBorder = true;
                }
            }
            if (tooCloseToBorder) {
                Log.e("FBAudienceNetworkLog", "Clicks are too close to the border of the view.");
                return;
            }
        }
        Map locationMap;
        // Uses the tracker's touch data when q() is non-empty; otherwise it uses the fields
        // captured by onTouch.
        if (!TextUtils.isEmpty(a.q())) {
            locationMap = m.g(a).getTouchData();
        } else {
            locationMap = new HashMap();
            ((Map) locationMap)
                    .put("clickX", String.valueOf(b));
            ((Map) locationMap)
                    .put("clickY", String.valueOf(c));
            ((Map) locationMap)
                    .put("width", String.valueOf(d));
            ((Map) locationMap)
                    .put("height", String.valueOf(e));
            ((Map) locationMap)
                    .put("adPositionX", String.valueOf(f));
            ((Map) locationMap)
                    .put("adPositionY", String.valueOf(g));
            ((Map) locationMap)
                    .put("visibleWidth", String.valueOf(i));
            ((Map) locationMap)
                    .put("visibleHeight", String.valueOf(h));
        }
        // The touch map is stored as a single JSON string under "touch".
        Map mobileInformation = new HashMap();
        mobileInformation.put("touch",
                JsonUtils.toJson(
                        ((Map) locationMap)
                )
        );

        if (m.l(a) != null) {
            mobileInformation.put("nti", String
                    .valueOf(
                            m.l(a)
                                    .getType()));
        }

        // The entry is added only when the flag is true, so its value is always "true".
        if (m.m(a)) {
            mobileInformation.put("nhs", String
                    .valueOf(m.m(a)));
        }

        // The same map goes to m.h's addData and then to handleClick.
        m.h(a).addData(mobileInformation);
        a.b.handleClick(mobileInformation);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Every event is recorded, whatever its action and whatever q() returns.
        m.g(a).recordTouch(motionEvent, m.k(a),
                view);
        // Action 0 is ACTION_DOWN; geometry is captured only on a press, with an ad view present
        // and an empty q().
        if ((motionEvent.getAction() == 0) &&
                (m.k(a) != null)
                && (TextUtils.isEmpty(a
                .q()))) {
            d = m.k(a).getWidth();
            e = m.k(a).getHeight();
            int adPosition[] = new int[2];
            m.k(a)
                    .getLocationInWindow(adPosition);
            f = adPosition[0];
            g = adPosition[1];
            Rect visiblePosition = new Rect();
            m.k(a)
                    .getGlobalVisibleRect(visiblePosition);
            i = visiblePosition.width();
            h = visiblePosition.height();
            int touchPosition[] = new int[2];
            view.getLocationInWindow(touchPosition);
            // Event coordinates are relative to the touched view; adding that view's window
            // position and subtracting the ad's makes them relative to the ad view. With the view
            // at (50,300), the ad at (40,200) and a touch at (10,20), the result is (20,120).
            b = ((int) motionEvent.getX()
                    + touchPosition[0] - adPosition[0]);
            c = ((int) motionEvent.getY()
                    + touchPosition[1] - adPosition[1]);
        }
        // Returns true only if m.s's listener exists and consumes the event; otherwise false,
        // which leaves the event free for the view's own click handling.
        return (m.s(a) != null)
                && (m.s(a).onTouch(
                view, motionEvent));
    }
}
