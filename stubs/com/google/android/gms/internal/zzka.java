/*
 * Stand-in for Google Play services' zzka, the ad listener (Play services can't be had here): the binder
 * interface that the first commit's ad services hand on; within this process the binder is the
 * listener itself.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface zzka extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAdListener";

    abstract class zza extends Binder implements zzka {
        public zza() {
            attachInterface(this, DESCRIPTOR);
        }

        public static zzka a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof zzka) {
                return (zzka) local;
            }
            throw new UnsupportedOperationException("no remote listeners without Play services");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
