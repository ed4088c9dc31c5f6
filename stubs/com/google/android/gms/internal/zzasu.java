/*
 * Stand-in for Google Play services' zzasu, the places service's update callback (Play services can't be had here): the binder
 * interface that the first commit's places service hands on; within this process the binder is the
 * callback itself.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface zzasu extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.location.places.internal.IPlaceUpdatesCallback";

    abstract class zza extends Binder implements zzasu {
        public zza() {
            attachInterface(this, DESCRIPTOR);
        }

        public static zzasu a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof zzasu) {
                return (zzasu) local;
            }
            throw new UnsupportedOperationException("no remote callbacks without Play services");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
