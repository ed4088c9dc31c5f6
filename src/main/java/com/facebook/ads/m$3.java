/*
 * Runs when the owner's ad is viewed. It stamps the touch tracker's viewed time and stops the
 * object returned by m.h. It then fills the impression tracker with the ad view, the type info,
 * the nhs flag, whether a callback exists and any extras, and fires it. When there is no tracker,
 * m.j is called instead.
 */
package com.facebook.ads;

import unnamed.ImpressionTracker;
import unnamed.TaskRunner;

final class m$3 extends TaskRunner.Task {

    final m a;

    m$3(m owner) {
        a = owner;
    }

    public final void a() {
        m.g(a).viewedTime = System.currentTimeMillis();
        m.h(a).stop();
        if (m.i(a) == null) {
            if (m.h(a) != null) {
                m.h(a).stop();
                m.j(a);
            }
            return;
        }
        m.i(a).adView = m.k(a);
        m.i(a).typeInfo = m.l(a);
        m.i(a).nhsEnabled = m.m(a);
        ImpressionTracker council = m.i(a);
        boolean flag;
        if (m.n(a) != null) {
            flag = true;
        } else {
            flag = false;
        }
        // The flag is true exactly when m.n returns a non-null value.
        council.hasCallback = flag;
        m.i(a).extras = m.o(a);
        m.i(a).trackImpression();
    }
}
