/*
 * Carries three projection calls across a Binder boundary, moving LatLng, VisibleRegion and
 * IObjectWrapper values between processes. The nested zza is the receiving side: onTransact
 * unpacks the arguments, calls the abstract method and writes the result back. Nullable
 * parcelables carry a leading int flag, and wrappers travel as strong binders. zza.a(IBinder)
 * returns a same-process implementation when queryLocalInterface finds one, and otherwise client
 * class a. Each of that class's methods sends one numbered transaction and decodes the reply in
 * the same format.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public interface IProjectionDelegate extends IInterface {
	
	public abstract  VisibleRegion a() throws RemoteException;

	public abstract  IObjectWrapper a(LatLng latlng) throws RemoteException;

	public abstract  LatLng a(IObjectWrapper iobjectwrapper) throws RemoteException;

	// Binder side: unpacks incoming transactions and dispatches them to the interface methods
	abstract class zza extends Binder implements IProjectionDelegate {
	
		/**
		 * A null binder gives null. Otherwise the result is a same-process IProjectionDelegate if
		 * queryLocalInterface finds one, or else a new client wrapping the binder.
		 */
		public static IProjectionDelegate a(IBinder ibinder) {
			if(ibinder == null)
				return null;
			
			IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
			if(iinterface != null && iinterface instanceof  IProjectionDelegate)
				return (IProjectionDelegate)iinterface;
			else
				return new IProjectionDelegate.zza.a(ibinder);
			
		}
		
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch(code) {
				default:
					return super.onTransact(code, data, reply, flags);
				// interface transaction: reply with the descriptor
				case 1598968902:
					reply.writeString("com.google.android.gms.maps.internal.IProjectionDelegate");
					break;
				case 1:
					data.enforceInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
					// This argument travels as a binder, not as a flag-prefixed object. A null
					// wrapper arrives as a null binder, which is still passed to
					// IObjectWrapper.zza.a before a is called.
					LatLng result = a(IObjectWrapper.zza.a(data.readStrongBinder()));
					reply.writeNoException();
					// Return values use the same presence flag as arguments: 1 followed by the
					// LatLng's parceled form, or a lone 0 for null. The client's a(IObjectWrapper)
					// checks this flag before calling CREATOR.
					if(result != null) {
						reply.writeInt(1);
						result.writeToParcel(reply, 1);
					}
					else {
						reply.writeInt(0);
					}
					break;
				case 2:
					data.enforceInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
					LatLng latlng;
					if(data.readInt() != 0)
						latlng = (LatLng)LatLng.CREATOR.createFromParcel(data);
					else
						latlng = null;
					IObjectWrapper objectwrapper = a(latlng);
					reply.writeNoException();
					IBinder ibinder = null;
					if(objectwrapper != null)
						ibinder = objectwrapper.asBinder();
					reply.writeStrongBinder(ibinder);
					break;
				case 3:
					data.enforceInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
					VisibleRegion visibleregion = a();
					reply.writeNoException();
					if(visibleregion != null) {
						reply.writeInt(1);
						visibleregion.writeToParcel(reply, 1);
					}
					else {
						reply.writeInt(0);
					}
					break;
			}
			
			return true;
		}
		
		// Client side: forwards each call as a transaction to the remote binder
		static final class a implements IProjectionDelegate {
			
			/**
			 * The remote binder used for every transaction, and the value asBinder returns.
			 */
			private IBinder a;
			
			a(IBinder ibinder) {
				a = ibinder;
			}
			
			@Override
			public final VisibleRegion a() throws RemoteException {	
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				VisibleRegion visibleregion;
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.IProjectionDelegate");
					a.transact(3, data, reply, 0);
					reply.readException();
					// The VisibleRegion is rebuilt from reply inside the try, so it is fully read
					// before the finally block recycles the parcel. Only the built object is used
					// after that point.
					if(reply.readInt() != 0)
						visibleregion = (VisibleRegion)VisibleRegion.CREATOR.createFromParcel(reply);
					else
						visibleregion = null;
				}
				finally {
					reply.recycle();
					data.recycle();
				}
				
				return visibleregion;
			}
			
			@Override
			public final LatLng a(IObjectWrapper iobjectwrapper) throws RemoteException {
				LatLng latlng;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.IProjectionDelegate");
					// A null wrapper is written as a null binder, matching how onTransact case 1
					// reads it.
					IBinder ibinder = null;
					if (iobjectwrapper != null)
						ibinder = iobjectwrapper.asBinder();
					data.writeStrongBinder(ibinder);
					a.transact(1, data, reply, 0);
					reply.readException();
					if(reply.readInt() != 0)
						latlng = (LatLng) LatLng.CREATOR.createFromParcel(reply);
					else
						latlng = null;
				}
				finally {
					reply.recycle();
					data.recycle();
				}
				
				return latlng;
			}

			@Override
			public final IObjectWrapper a(LatLng latlng) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.IProjectionDelegate");
					if(latlng != null) {
						data.writeInt(1);
						latlng.writeToParcel(data, 0);
					}
					else {
						data.writeInt(0);
					}
					// Code 2 matches case 2 in onTransact. The codes here do not follow
					// declaration order, since a() uses 3 and a(IObjectWrapper) uses 1.
					a.transact(2, data, reply, 0);
					reply.readException();
					return IObjectWrapper.zza.a(reply.readStrongBinder());
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}
			
			@Override
			public final IBinder asBinder() {
				return a;
			}	
		}
	}
}
