/*
 * A controller handler whose a() always answers true.
 */
package com.facebook.ads;

import unnamed.AdControllerHandler;

final class m$4 extends AdControllerHandler {

    final m a;

    m$4(m owner) {
        a = owner;
    }

    public final boolean a() {
        return true;
    }
}
