/*
 * Defines a one-method Binder interface whose call builds an ad loader builder and returns it as
 * an IBinder. The stub zza decodes code 1 in onTransact and the proxy zza.a encodes it, so both
 * must keep the same field order: wrapper binder, ad unit id string, listener binder, int version.
 * zza.a(IBinder) returns the in-process implementation when queryLocalInterface finds one, and a
 * proxy otherwise.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract interface zzes extends IInterface {
  public abstract IBinder a(IObjectWrapper wrapper, String adUnitId, zzka listener, int version) throws RemoteException;

  public static abstract class zza extends Binder implements zzes {
    public static zzes a(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
      if ((localInterface != null) && ((localInterface instanceof zzes))) {
        return (zzes) localInterface;
      }
      return new a(binder);
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean handled = false;
      switch (code) {
      case 1598968902:
        reply.writeString("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
        handled = true;
        break;
      case 1:
        data.enforceInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
        // Java evaluates arguments left to right, so these reads consume the parcel in the order
        // the proxy wrote it. Reordering these expressions would misread every field.
        IBinder builderBinder = a(
                IObjectWrapper.zza.a(data.readStrongBinder()),
                data.readString(),
                zzka.zza.a(data.readStrongBinder()),
                data.readInt());
        reply.writeNoException();
        // The result goes back as a strong binder, which the proxy reads with readStrongBinder. A
        // null result travels as a null binder.
        reply.writeStrongBinder(builderBinder);
        handled = true;
        break;
      default:
        handled = super.onTransact(code, data, reply, flags);
      }

      return handled;
    }

    static final class a implements zzes {
      private IBinder a;

      a(IBinder binder) {
        a = binder;
      }

      public final IBinder a(IObjectWrapper wrapper, String adUnitId, zzka listener, int version) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
          IBinder wrapperBinder;
          // A null wrapper or listener is sent as a null binder rather than skipped, so the number
          // of slots on the wire stays fixed.
          if (wrapper != null) {
            wrapperBinder = wrapper.asBinder();
          } else {
            wrapperBinder = null;
          }
          data.writeStrongBinder(wrapperBinder);
          data.writeString(adUnitId);
          IBinder listenerBinder;
          if (listener != null) {
            listenerBinder = listener.asBinder();
          } else {
            listenerBinder = null;
          }
          data.writeStrongBinder(listenerBinder);
          data.writeInt(version);
          a.transact(1, data, reply, 0);
          reply.readException();
          IBinder result = reply.readStrongBinder();
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      public final IBinder asBinder() {
        return a;
      }
    }
  }
}
