/*
 * Stand-in for Google Play services' zzk, the places service's photo callback (Play services can't be had here): the binder
 * interface that the first commit's places service hands on; within this process the binder is the
 * callback itself.
 */
package com.google.android.gms.location.places.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface zzk extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.location.places.internal.IPhotosCallbacks";

    abstract class zza extends Binder implements zzk {
        public zza() {
            attachInterface(this, DESCRIPTOR);
        }

        public static zzk a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof zzk) {
                return (zzk) local;
            }
            throw new UnsupportedOperationException("no remote callbacks without Play services");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
