/*
 * Stand-in for Google Play services' bitmap descriptor (Play services can't be had here): a marker
 * icon, held as the wrapper that Play services made of it.
 */
package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptor {
    public final IObjectWrapper a;

    public BitmapDescriptor(IObjectWrapper wrapper) {
        this.a = wrapper;
    }
}
