/*
 * Defines a three-method Binder interface for an ad loader, together with both ends of the call.
 * The stub zza serves calls: onTransact checks the interface token and maps code 1 to a(zzec),
 * code 2 to the String getter a() and code 3 to the boolean b(). The proxy zza.a turns each method
 * into a transact with the same code and argument layout. zza.a(IBinder) chooses between them and
 * returns the local object when queryLocalInterface finds one in this process.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface zzeq extends IInterface {
  public abstract String a() throws RemoteException;

  public abstract boolean b() throws RemoteException;

  public abstract void a(zzec request) throws RemoteException;

  public static abstract class zza extends Binder implements zzeq {
    public zza() {
      // Registering the descriptor is what lets queryLocalInterface in a(IBinder) return this
      // object to callers in the same process.
      attachInterface(this, "com.google.android.gms.ads.internal.client.IAdLoader");
    }

    public static zzeq a(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoader");
      if ((localInterface != null) && ((localInterface instanceof zzeq))) {
        return (zzeq) localInterface;
      }
      // A binder from another process, or one registered under another descriptor, is wrapped in
      // the proxy.
      return new a(binder);
    }

    public IBinder asBinder() {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean handled = false;
      zzec request;
      switch (code) {
      // This is the descriptor query code: the reply holds only the descriptor string and no
      // exception header.
      case 1598968902:
        reply.writeString("com.google.android.gms.ads.internal.client.IAdLoader");
        handled = true;
        break;
      case 1:
        data.enforceInterface("com.google.android.gms.ads.internal.client.IAdLoader");
        // A leading int says whether a zzec follows. A 0 means the request is null; any other
        // value means a parcelled zzec comes next, matching the proxy's write of 1 or 0.
        if (data.readInt() != 0) {
          request = zzec.CREATOR.createFromParcel(data);
        } else {
          request = null;
        }
        a(request);
        reply.writeNoException();
        handled = true;
        break;
      case 2:
        data.enforceInterface("com.google.android.gms.ads.internal.client.IAdLoader");
        String str = a();
        reply.writeNoException();
        reply.writeString(str);
        handled = true;
        break;
      case 3:
        data.enforceInterface("com.google.android.gms.ads.internal.client.IAdLoader");
        boolean loading = b();
        reply.writeNoException();
        // Booleans travel as ints, with true written as 1 and false as 0, and the proxy reads any
        // non-zero value as true.
        int i;
        if (loading) {
          i = 1;
        } else {
          i = 0;
        }
        reply.writeInt(i);
        handled = true;
        break;
      default:
        // Any other code is left to Binder's own handling.
        handled = super.onTransact(code, data, reply, flags);
      }

      return handled;
    }

    static final class a implements zzeq {
      private IBinder a;

      a(IBinder binder) {
        a = binder;
      }

      public final String a() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IAdLoader");
          a.transact(2, data, reply, 0);
          // readException rethrows an exception written by the serving side, so the string is read
          // only after a normal reply.
          reply.readException();
          String str = reply.readString();
          return str;
        } finally {
          // Both parcels are recycled whether the call returns or throws.
          reply.recycle();
          data.recycle();
        }
      }

      public final void a(zzec request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IAdLoader");
          if (request != null) {
            data.writeInt(1);
            request.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          a.transact(1, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      public final IBinder asBinder() {
        return a;
      }

      public final boolean b() throws RemoteException {
        boolean loading = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IAdLoader");
          a.transact(3, data, reply, 0);
          reply.readException();
          int i = reply.readInt();
          if (i != 0) {
            loading = true;
          }
          return loading;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
