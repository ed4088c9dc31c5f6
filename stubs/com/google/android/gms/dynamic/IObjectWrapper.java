/*
 * Stand-in for Google Play services' object wrapper interface (Play services can't be had here):
 * an object handed across a binder; within this process the binder is the wrapper itself.
 */
package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    abstract class zza extends Binder implements IObjectWrapper {
        protected zza() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The wrapper that the binder holds, or null; a binder of another process is not served. */
        public static IObjectWrapper a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IObjectWrapper) {
                return (IObjectWrapper) local;
            }
            throw new UnsupportedOperationException("no remote object wrappers without Play services");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
