/*
 * Defines a Binder sign-in service interface with three operations, each taking a callback binder
 * and optional GoogleSignInOptions. The nested zza is the service-side stub and zza.a is the
 * client-side proxy. The proxy writes the interface token, the callback binder, a presence flag
 * and then the options. It sends them under code 101, 102 or 103. The stub checks the token, reads
 * the fields back in that same order and calls the matching method. Both sides must keep this
 * field order and these codes in step.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public interface zzk extends IInterface {
   void a(zzj callbacks, GoogleSignInOptions options) throws RemoteException;

   void b(zzj callbacks, GoogleSignInOptions options) throws RemoteException;

   void c(zzj callbacks, GoogleSignInOptions options) throws RemoteException;

   /**
    * Subclasses implement a, b and c; onTransact maps incoming calls to them.
    */
   public abstract static class zza extends Binder implements zzk {
      /**
       * Returns null for a null binder. If the binder lives in this process and already implements
       * zzk, it is used directly with no parcel round trip; otherwise it is wrapped in a proxy.
       */
      public static zzk a(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
            return (zzk)(local != null && local instanceof zzk
               ? (zzk)local
               : new zzk.zza.a(binder));
         }
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch(code) {
            // This code asks for the interface descriptor, so the stub writes the descriptor
            // string back without reading data.
            case 1598968902:
               reply.writeString("com.google.android.gms.auth.api.signin.internal.ISignInService");
               return true;
            case 101: {
               // enforceInterface throws SecurityException if the caller wrote a different
               // interface token, which stops a mismatched client from being decoded.
               data.enforceInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
               zzj callbacks = zzj.zza.a(data.readStrongBinder());
               // A leading int of 0 means the proxy sent no options, so null is passed on; any
               // other value means a GoogleSignInOptions parcel follows.
               GoogleSignInOptions options = data.readInt() != 0 ? (GoogleSignInOptions)GoogleSignInOptions.CREATOR.createFromParcel(data) : null;
               this.a(callbacks, options);
               reply.writeNoException();
               return true;
            }
            case 102: {
               data.enforceInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
               zzj callbacks = zzj.zza.a(data.readStrongBinder());
               GoogleSignInOptions options = data.readInt() != 0 ? (GoogleSignInOptions)GoogleSignInOptions.CREATOR.createFromParcel(data) : null;
               this.b(callbacks, options);
               reply.writeNoException();
               return true;
            }
            case 103: {
               data.enforceInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
               zzj callbacks = zzj.zza.a(data.readStrongBinder());
               GoogleSignInOptions options = data.readInt() != 0 ? (GoogleSignInOptions)GoogleSignInOptions.CREATOR.createFromParcel(data) : null;
               this.c(callbacks, options);
               reply.writeNoException();
               return true;
            }
            default:
               // Unknown codes go to Binder's default handling.
               return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * Client-side proxy that marshals each call into a Parcel and sends it synchronously to the
       * remote binder.
       */
      static final class a implements zzk {
         private IBinder a;

         a(IBinder remote) {
            this.a = remote;
         }

         @Override
         public final void a(zzj callbacks, GoogleSignInOptions options) throws RemoteException {
            // Parcels come from a pool and are returned by the finally block even when transact or
            // readException throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.google.android.gms.auth.api.signin.internal.ISignInService");
               // A null callback is sent as a null binder and reaches the stub as a null zzj.
               data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
               // The flag tells the stub whether an options parcel follows, so null options cost
               // only one int.
               if (options != null) {
                  data.writeInt(1);
                  options.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               this.a.transact(101, data, reply, 0);
               // readException rethrows any exception the service recorded in the reply; the stub
               // writes no-exception after a normal return.
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public final IBinder asBinder() {
            return this.a;
         }

         @Override
         public final void b(zzj callbacks, GoogleSignInOptions options) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.google.android.gms.auth.api.signin.internal.ISignInService");
               data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
               if (options != null) {
                  data.writeInt(1);
                  options.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // Same marshalling as a, but code 102 routes to the stub's b.
               this.a.transact(102, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public final void c(zzj callbacks, GoogleSignInOptions options) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.google.android.gms.auth.api.signin.internal.ISignInService");
               data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
               if (options != null) {
                  data.writeInt(1);
                  options.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // Code 103 routes to the stub's c.
               this.a.transact(103, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }
      }
   }
}
