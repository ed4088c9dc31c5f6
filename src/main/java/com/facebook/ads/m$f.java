/*
 * The base controller handler for the owning m. Its a() is final and always answers false, so
 * subclasses such as m$5 can change only the other hooks.
 */
package com.facebook.ads;

import unnamed.AdControllerHandler;

class m$f extends AdControllerHandler {

    final m b;

    private m$f(m owner) {
        b = owner;
    }

    /**
     * The byte argument has no role except to select this constructor.
     */
    m$f(m owner, byte unused) {
        this(owner);
    }

    public final boolean a() {
        return false;
    }

    public final void d() {
        if (m.p(b) != null) {
            m.p(b);
        }
        if ((m.a(b) instanceof h) &&
                (m.a(b) != m.p(b))) {
            m.a(b);
        }
    }
}
