/*
 * Carries camera-update factory calls across a Binder boundary between processes. The interface
 * declares eleven methods, and each returns an IObjectWrapper. The nested zza is the receiving
 * side: its onTransact reads the arguments in the order the client wrote them, calls the matching
 * abstract method, and writes the result's binder back. zza.a(IBinder) returns a same-process
 * object when queryLocalInterface finds one, and otherwise wraps the binder in the client class a.
 * That class writes the interface token and the arguments into a pooled Parcel, sends a numbered
 * transaction, and passes the returned binder to IObjectWrapper.zza.a. Both sides must agree on
 * each method's transaction code, and the codes do not follow declaration order: a(float, float)
 * uses 3 while a(float) uses 4.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Every method may throw RemoteException because the client implementation performs one Binder
 * transaction per call. Overloads differ only by parameter types, so overload resolution decides
 * which transaction code is sent.
 */
public interface ICameraUpdateFactoryDelegate extends IInterface {
	
	public abstract IObjectWrapper a() throws RemoteException;

    public abstract IObjectWrapper b() throws RemoteException;

    public abstract IObjectWrapper a(float f) throws RemoteException;

    public abstract IObjectWrapper b(float f) throws RemoteException;

    public abstract IObjectWrapper a(float f, int i, int j) throws RemoteException;

    public abstract IObjectWrapper a(float f, float g) throws RemoteException;

    public abstract IObjectWrapper a(CameraPosition cameraposition) throws RemoteException;

    public abstract IObjectWrapper a(LatLng latlng) throws RemoteException;

    public abstract IObjectWrapper a(LatLng latlng, float f) throws RemoteException;

    public abstract IObjectWrapper a(LatLngBounds latlngbounds, int i) throws RemoteException;

    public abstract IObjectWrapper a(LatLngBounds latlngbounds, int i, int j, int k) throws RemoteException;

	// Binder side: unpacks incoming transactions and dispatches them to the interface methods
	abstract class zza extends Binder implements ICameraUpdateFactoryDelegate {
		
		/**
		 * A null binder gives null. If queryLocalInterface yields an ICameraUpdateFactoryDelegate
		 * registered under this descriptor in the same process, that object is returned and its
		 * calls skip parceling. Otherwise the binder is wrapped in client class a, and every call
		 * on it goes through transact.
		 */
		public static ICameraUpdateFactoryDelegate a(IBinder ibinder) {
			if (ibinder == null)
				return null;
			
			IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
			if (iinterface != null && iinterface instanceof  ICameraUpdateFactoryDelegate)
				return (ICameraUpdateFactoryDelegate)iinterface;
			else
				return new ICameraUpdateFactoryDelegate.zza.a(ibinder);
		}
		
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// Each handled case falls through to the shared return true below, while unlisted
			// codes go to Binder's default handling. Every case checks the interface token first,
			// then reads arguments in exactly the order the client wrote them.
			switch(code) {
				default:
					return super.onTransact(code, data, reply, flags);
					
				// interface transaction: reply with the descriptor
				case 1598968902:
					reply.writeString("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					break;
					
				case 1: {
					// enforceInterface reads the token the client wrote with writeInterfaceToken
					// and throws SecurityException if it names another interface, so a mismatched
					// call is rejected before any argument is read.
					data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					IObjectWrapper iobjectwrapper = a();
					// writeNoException must precede the result so that the client's readException
					// finds a success status first. A null wrapper is then sent as a null binder.
					reply.writeNoException();
					IBinder ibinder = null;
					if(iobjectwrapper != null)
						ibinder = iobjectwrapper.asBinder();
					reply.writeStrongBinder(ibinder);
					break;
				}
					
				case 2: {
					data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					IObjectWrapper iobjectwrapper = b();
					reply.writeNoException();
					IBinder ibinder = null;
					if(iobjectwrapper != null)
						ibinder = iobjectwrapper.asBinder();
					reply.writeStrongBinder(ibinder);
					break;
				}
					
				case 3: {
					data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					// Code 3 maps to the two-float overload, matching the client's a(float,
					// float). The reads run left to right, so the first float written becomes the
					// first argument.
					IObjectWrapper iobjectwrapper = a(data.readFloat(), data.readFloat());
					reply.writeNoException();
					IBinder ibinder = null;
					if(iobjectwrapper != null)
						ibinder = iobjectwrapper.asBinder();
					reply.writeStrongBinder(ibinder);
					break;
				}
					
				case 4: {
					data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					IObjectWrapper iobjectwrapper = a(data.readFloat());
					reply.writeNoException();
					IBinder ibinder = null;
					if(iobjectwrapper != null)
						ibinder = iobjectwrapper.asBinder();
					reply.writeStrongBinder(ibinder);
					break;
				}
					
				case 5: {
					data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					IObjectWrapper iobjectwrapper = b(data.readFloat());
					reply.writeNoException();
					IBinder ibinder = null;
					if(iobjectwrapper != null)
						ibinder = iobjectwrapper.asBinder();
					reply.writeStrongBinder(ibinder);
					break;
				}
					
				case 6: {
					data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					// Java evaluates arguments left to right, so the float and then the two ints
					// are read in the order writeFloat, writeInt(i) and writeInt(j) put them.
					// Reordering these reads would swap i and j.
					IObjectWrapper iobjectwrapper = a(data.readFloat(), data.readInt(), data.readInt());
					reply.writeNoException();
					IBinder ibinder = null;
					if(iobjectwrapper != null)
						ibinder = iobjectwrapper.asBinder();
					reply.writeStrongBinder(ibinder);
					break;
				}
					
				case 7: {
					data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					CameraPosition cameraposition;
					// The leading int is a presence flag. 0 means the client sent null and no
					// CameraPosition bytes follow, so CREATOR is never invoked; any other value
					// means the object's parceled form comes next.
					if(data.readInt() != 0)
						cameraposition = (CameraPosition)CameraPosition.CREATOR.createFromParcel(data);
					else
						cameraposition = null;
					IObjectWrapper iobjectwrapper = a(cameraposition);
					reply.writeNoException();
					IBinder ibinder = null;
					if(iobjectwrapper != null)
						ibinder = iobjectwrapper.asBinder();
					reply.writeStrongBinder(ibinder);
					break;
				}
					
				case 8: {
					data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					LatLng latlng;
					if(data.readInt() != 0)
						latlng = (LatLng)LatLng.CREATOR.createFromParcel(data);
					else
						latlng = null;
					
					IObjectWrapper iobjectwrapper = a(latlng);
					reply.writeNoException();
					IBinder ibinder = null;
					if(iobjectwrapper != null)
						ibinder = iobjectwrapper.asBinder();
					reply.writeStrongBinder(ibinder);
					break;
				}
				case 9: {
					data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					LatLng latlng;
					if(data.readInt() != 0)
						latlng = (LatLng)LatLng.CREATOR.createFromParcel(data);
					else
						latlng = null;
					
					// The float is read only after the optional LatLng because the client writes
					// it there. For a null LatLng the stream is just flag 0 followed by the float.
					IObjectWrapper iobjectwrapper = a(latlng, data.readFloat());
					reply.writeNoException();
					IBinder ibinder = null;
					if(iobjectwrapper != null)
						ibinder = iobjectwrapper.asBinder();
					reply.writeStrongBinder(ibinder);
					break;
				}
				case 10: {
					data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					LatLngBounds latlngbounds;
					if(data.readInt() != 0)
						latlngbounds = (LatLngBounds)LatLngBounds.CREATOR.createFromParcel(data);
					else
						latlngbounds = null;
					
					IObjectWrapper iobjectwrapper = a(latlngbounds, data.readInt());
					reply.writeNoException();
					IBinder ibinder = null;
					if(iobjectwrapper != null)
						ibinder = iobjectwrapper.asBinder();
					reply.writeStrongBinder(ibinder);
					break;
				}
				case 11: {
					data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					LatLngBounds latlngbounds;
					if(data.readInt() != 0)
						latlngbounds = (LatLngBounds)LatLngBounds.CREATOR.createFromParcel(data);
					else
						latlngbounds = null;
					
					// Example: a client call with bounds and i, j, k = 10, 20, 30 writes flag 1,
					// the bounds, then 10, 20 and 30. This line reads them back in that order and
					// calls a(bounds, 10, 20, 30).
					IObjectWrapper iobjectwrapper = a(latlngbounds, data.readInt(), data.readInt(), data.readInt());
					reply.writeNoException();
					IBinder ibinder = null;
					if(iobjectwrapper != null)
						ibinder = iobjectwrapper.asBinder();
					reply.writeStrongBinder(ibinder);
					break;
				}
			}
			
			// Reached after every handled case, including the descriptor reply, and tells Binder
			// the transaction was consumed.
			return true;
		}
		
		// Client side: forwards each call as a transaction to the remote binder
		static final class a implements ICameraUpdateFactoryDelegate {
		
			@Override
			public final IBinder asBinder() {
				return a;
			}
			
			/**
			 * The remote binder that every call is sent through. asBinder also returns it, so
			 * parceling this client object sends the underlying remote binder.
			 */
			private IBinder a;
			
			a(IBinder ibinder) {
				a = ibinder;	
			}
			
			@Override
			public final IObjectWrapper a() throws RemoteException {
				// Both parcels come from Android's pool and are recycled in the finally block,
				// even when transact, readException or the unwrap throws.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					// Flags 0 make this a two-way call, so transact blocks until the remote
					// onTransact has filled reply.
					a.transact(1, data, reply, 0);
					// readException rethrows any exception the remote side wrote in place of
					// writeNoException, so the binder is read only after a success status.
					reply.readException();
					return IObjectWrapper.zza.a(reply.readStrongBinder());
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final IObjectWrapper b() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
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
			public final IObjectWrapper a(float f) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					data.writeFloat(f);
					// Code 4 selects the one-float overload on the receiving side and code 3 the
					// two-float one. Neither number can change without the matching case in
					// onTransact changing too.
					a.transact(4, data, reply, 0);
					reply.readException();
					return IObjectWrapper.zza.a(reply.readStrongBinder());
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final IObjectWrapper b(float f) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					data.writeFloat(f);
					a.transact(5, data, reply, 0);
					reply.readException();
					return IObjectWrapper.zza.a(reply.readStrongBinder());
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final IObjectWrapper a(float f, int i, int j) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					data.writeFloat(f);
					data.writeInt(i);
					data.writeInt(j);
					a.transact(6, data, reply, 0);
					reply.readException();
					return IObjectWrapper.zza.a(reply.readStrongBinder());
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final IObjectWrapper a(float f, float g) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					data.writeFloat(f);
					data.writeFloat(g);
					a.transact(3, data, reply, 0);
					reply.readException();
					return IObjectWrapper.zza.a(reply.readStrongBinder());
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final IObjectWrapper a(CameraPosition cameraposition) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					// Null is sent as a single 0 int in place of the object, which matches the
					// flag check in onTransact case 7.
					if(cameraposition != null) {
						data.writeInt(1);
						cameraposition.writeToParcel(data, 0);
					}
					else {
						data.writeInt(0);
					}
					a.transact(7, data, reply, 0);
					reply.readException();
					return IObjectWrapper.zza.a(reply.readStrongBinder());
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final IObjectWrapper a(LatLng latlng) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					if(latlng != null) {
						data.writeInt(1);
						latlng.writeToParcel(data, 0);
					}
					else {
						data.writeInt(0);
					}
					a.transact(8, data, reply, 0);
					reply.readException();
					return IObjectWrapper.zza.a(reply.readStrongBinder());
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final IObjectWrapper a(LatLng latlng, float f) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					if(latlng != null) {
						data.writeInt(1);
						latlng.writeToParcel(data, 0);
					}
					else {
						data.writeInt(0);
					}
					// The float is written after the optional LatLng, the order in which case 9
					// reads it.
					data.writeFloat(f);
					a.transact(9, data, reply, 0);
					reply.readException();
					return IObjectWrapper.zza.a(reply.readStrongBinder());
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final IObjectWrapper a(LatLngBounds latlngbounds, int i) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					if(latlngbounds != null) {
						data.writeInt(1);
						latlngbounds.writeToParcel(data, 0);
					}
					else {
						data.writeInt(0);
					}
					data.writeInt(i);
					a.transact(10, data, reply, 0);
					reply.readException();
					return IObjectWrapper.zza.a(reply.readStrongBinder());
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final IObjectWrapper a(LatLngBounds latlngbounds, int i, int j, int k) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					if(latlngbounds != null) {
						data.writeInt(1);
						latlngbounds.writeToParcel(data, 0);
					}
					else {
						data.writeInt(0);
					}
					// The three ints follow the bounds in parameter order, matching the
					// left-to-right reads in case 11.
					data.writeInt(i);
					data.writeInt(j);
					data.writeInt(k);
					a.transact(11, data, reply, 0);
					reply.readException();
					return IObjectWrapper.zza.a(reply.readStrongBinder());
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
		
	}
}
