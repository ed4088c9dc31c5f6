/*
 * Delivers StreetViewPanoramaCamera values to a listener across a Binder boundary. The nested zza
 * is the receiving side: its constructor registers it under the interface descriptor, and its
 * onTransact rebuilds the camera and calls the abstract a. zza.a(IBinder) returns a same-process
 * listener directly, or wraps the binder in client class a, which parcels the camera and sends
 * transaction 1.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public interface IOnStreetViewPanoramaCameraChangeListener extends IInterface {
	
	public abstract  void a(StreetViewPanoramaCamera streetviewpanoramacamera)
			throws RemoteException;

	// Binder side: unpacks incoming transactions and dispatches them to the listener
	abstract class zza extends Binder implements IOnStreetViewPanoramaCameraChangeListener {

		public zza() {
			// Attaching makes queryLocalInterface on this binder return the listener itself. As a
			// result, zza.a(IBinder) in the same process hands back this object and calls skip
			// parceling.
			attachInterface(this, "com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
		}
	
		public static IOnStreetViewPanoramaCameraChangeListener a(IBinder ibinder) {
			if(ibinder == null)
				return null;
			
			IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
			if(iinterface != null && iinterface instanceof IOnStreetViewPanoramaCameraChangeListener)
				return (IOnStreetViewPanoramaCameraChangeListener)iinterface;
			else
				return new IOnStreetViewPanoramaCameraChangeListener.zza.a(ibinder);
		}
		
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch(code) {
				default:
					return super.onTransact(code, data, reply, flags);
				// interface transaction: reply with the descriptor
				case 1598968902:
					reply.writeString("com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
					break;
				case 1:
					data.enforceInterface("com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
					StreetViewPanoramaCamera streetviewpanoramacamera;
					// Flag 0 means the client passed null, so the listener receives null.
					// Otherwise the camera's parceled form follows.
					if(data.readInt() != 0)
						streetviewpanoramacamera = (StreetViewPanoramaCamera)StreetViewPanoramaCamera.CREATOR.createFromParcel(data);
					else
						streetviewpanoramacamera = null;
					a(streetviewpanoramacamera);
					reply.writeNoException();
					break;
			}
			
			return true;
		}
		
		// Client side: forwards each call as a transaction to the remote binder
		static final class a implements IOnStreetViewPanoramaCameraChangeListener {
			
			@Override
			public final IBinder asBinder() {
				return a;
			} 
			
			private IBinder a;
			
			a(IBinder ibinder) {
				a = ibinder;	
			}
			
			@Override
			public final void a(StreetViewPanoramaCamera streetviewpanoramacamera) throws RemoteException {	
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
					if(streetviewpanoramacamera != null) {
						data.writeInt(1);
						streetviewpanoramacamera.writeToParcel(data, 0);
					}
					else {
						data.writeInt(0);
					}
					a.transact(1, data, reply, 0);
					// Although nothing is returned, the call waits for the reply and rethrows any
					// exception the remote side wrote.
					reply.readException();
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}
			
		}
		
	}
}
