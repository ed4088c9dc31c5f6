/*
 * Declares a single callback method a that takes no arguments and returns nothing.
 */
package com.google.android.gms.ads.internal.overlay;

interface a {
    void a();
}
