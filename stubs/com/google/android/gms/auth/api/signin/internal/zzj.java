/*
 * Stand-in for Google Play services' sign-in callbacks (Play services can't be had here): a
 * sign-in's account and status, a sign-out's status (a) and a revoke's status (b); within this
 * process the binder is the callbacks themselves.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface zzj extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.auth.api.signin.internal.ISignInCallbacks";

    void a(GoogleSignInAccount account, Status status) throws RemoteException;

    void a(Status status) throws RemoteException;

    void b(Status status) throws RemoteException;

    abstract class zza extends Binder implements zzj {
        public zza() {
            attachInterface(this, DESCRIPTOR);
        }

        public static zzj a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof zzj) {
                return (zzj) local;
            }
            throw new UnsupportedOperationException("no remote sign-in callbacks without Play services");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
