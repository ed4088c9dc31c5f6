/*
 * Defines a Binder interface with two ways to create an ad manager, each returning it as an
 * IBinder. Code 1 carries a wrapper, an optional zzeg ad size, an ad unit id, a listener and a
 * version. Code 2 carries the same fields plus a trailing flags int. The stub zza decodes them in
 * onTransact and the proxy zza.a encodes them, and zza.a(IBinder) returns the local implementation
 * when one is registered in this process or wraps the binder in the proxy otherwise.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract interface zzeu extends IInterface {
  public abstract IBinder a(IObjectWrapper wrapper, zzeg adSize, String adUnitId, zzka listener, int version) throws RemoteException;

  public abstract IBinder a(IObjectWrapper wrapper, zzeg adSize, String adUnitId, zzka listener, int version, int flags) throws RemoteException;

  public static abstract class zza extends Binder implements zzeu {
    public static zzeu a(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
      if ((localInterface != null) && ((localInterface instanceof zzeu))) {
        return (zzeu) localInterface;
      }
      return new a(binder);
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean handled = false;
      IBinder managerBinder;
      IBinder managerBinderWithFlags;
      switch (code) {
      case 1598968902:
        reply.writeString("com.google.android.gms.ads.internal.client.IAdManagerCreator");
        handled = true;
        break;
      case 1:
        data.enforceInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
        // The reads run left to right in the proxy's write order. The ad size is guarded by a
        // presence int: 0 gives null and nothing more is read for it, while any other value makes
        // zzeg.CREATOR read the size from the bytes that follow.
        managerBinder = a(
                IObjectWrapper.zza.a(data.readStrongBinder()),
                data.readInt() != 0 ? zzeg.CREATOR.createFromParcel(data) : null,
                data.readString(),
                zzka.zza.a(data.readStrongBinder()),
                data.readInt());
        reply.writeNoException();
        reply.writeStrongBinder(managerBinder);
        handled = true;
        break;
      case 2:
        data.enforceInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
        // This uses the same layout as code 1, with one extra int read last, after the version,
        // which the proxy fills from its flags argument.
        managerBinderWithFlags = a(
                IObjectWrapper.zza.a(data.readStrongBinder()),
                data.readInt() != 0 ? zzeg.CREATOR.createFromParcel(data) : null,
                data.readString(),
                zzka.zza.a(data.readStrongBinder()),
                data.readInt(),
                data.readInt());
        reply.writeNoException();
        reply.writeStrongBinder(managerBinderWithFlags);
        handled = true;
        break;
      default:
        handled = super.onTransact(code, data, reply, flags);
      }

      return handled;
    }

    static final class a implements zzeu {
      private IBinder a;

      a(IBinder binder) {
        a = binder;
      }

      public final IBinder a(IObjectWrapper wrapper, zzeg adSize, String adUnitId, zzka listener, int version) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IAdManagerCreator");
          IBinder wrapperBinder;
          if (wrapper != null) {
            wrapperBinder = wrapper.asBinder();
          } else {
            wrapperBinder = null;
          }
          data.writeStrongBinder(wrapperBinder);
          // For example, a null adSize writes only the int 0, so the stub reads 0, passes null,
          // and its next read is the ad unit id string. A non-null size writes 1 followed by the
          // size's own fields.
          if (adSize != null) {
            data.writeInt(1);
            adSize.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          data.writeString(adUnitId);
          IBinder listenerBinder;
          if (listener != null) {
            listenerBinder = listener.asBinder();
          } else {
            listenerBinder = null;
          }
          data.writeStrongBinder(listenerBinder);
          data.writeInt(version);
          // Code 1 selects the five-argument method on the stub, and the six-argument overload
          // below sends code 2.
          a.transact(1, data, reply, 0);
          // readException rethrows any exception the serving side reported, before the result
          // binder is read.
          reply.readException();
          IBinder result = reply.readStrongBinder();
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      public final IBinder a(IObjectWrapper wrapper, zzeg adSize, String adUnitId, zzka listener, int version, int flags) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IAdManagerCreator");
          IBinder wrapperBinder;
          if (wrapper != null) {
            wrapperBinder = wrapper.asBinder();
          } else {
            wrapperBinder = null;
          }
          data.writeStrongBinder(wrapperBinder);
          if (adSize != null) {
            data.writeInt(1);
            adSize.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          data.writeString(adUnitId);
          IBinder listenerBinder;
          if (listener != null) {
            listenerBinder = listener.asBinder();
          } else {
            listenerBinder = null;
          }
          data.writeStrongBinder(listenerBinder);
          data.writeInt(version);
          // Flags go after the version because the stub reads them as its final int for code 2.
          data.writeInt(flags);
          a.transact(2, data, reply, 0);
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
