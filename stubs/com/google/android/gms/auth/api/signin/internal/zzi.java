/*
 * Stand-in for Google Play services' sign-in revocation service (Play services can't be had here):
 * a() revokes the signed-in account's access.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface zzi extends IInterface {
    void a();

    abstract class zza extends Binder implements zzi {
        public zza() {
            attachInterface(this, "com.google.android.gms.auth.api.signin.internal.IRevocationService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
