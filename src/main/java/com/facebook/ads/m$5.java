/*
 * An m$f variant that answers true from b() and returns the owner's m.q value from c().
 */
package com.facebook.ads;

final class m$5 extends m$f {

    final m a;

    m$5(m owner) {
        super(owner, (byte) 0);
        a = owner;
    }

    public final boolean b() {
        return true;
    }

    public final String c() {
        return m.q(a);
    }
}
