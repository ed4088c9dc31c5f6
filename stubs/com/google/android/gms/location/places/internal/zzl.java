/*
 * Stand-in for Google Play services' zzl, the places service's result callback (Play services can't be had here): the binder
 * interface that the first commit's places service hands on; within this process the binder is the
 * callback itself.
 */
package com.google.android.gms.location.places.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface zzl extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.location.places.internal.IPlacesCallbacks";

    abstract class zza extends Binder implements zzl {
        public zza() {
            attachInterface(this, DESCRIPTOR);
        }

        public static zzl a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof zzl) {
                return (zzl) local;
            }
            throw new UnsupportedOperationException("no remote callbacks without Play services");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
