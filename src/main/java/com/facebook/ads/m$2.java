/*
 * Forwards each integer value change to the owner's field b listener, if one is set.
 */
package com.facebook.ads;

import unnamed.ValueListener;

final class m$2 implements ValueListener {

    final m a;

    m$2(m owner) {
        a = owner;
    }

    public final void a(int value) {
        if (a.b != null) {
            a.b.onValueChanged(value);
        }
    }
}
