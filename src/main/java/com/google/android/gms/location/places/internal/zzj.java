/*
 * Defines a binder contract for a places service together with both of its ends, all keyed on one
 * descriptor string. A caller gets an implementation through zza.a. That method returns the
 * attached local object when one exists and otherwise wraps the binder in the proxy a. Each proxy
 * method flattens its arguments into a Parcel and sends it with a fixed transaction code. On the
 * receiving side, zza.onTransact reads the same fields in the same order, rebuilds the arguments
 * and calls the matching interface method on itself, which a concrete subclass implements. The
 * proxy's write order, the stub's read order and the code numbers on both sides must change
 * together, or a call reaches the wrong handler or misreads its fields.
 */
package com.google.android.gms.location.places.internal;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.zzasu;
import com.google.android.gms.location.places.AddPlaceRequest;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.PlaceReport;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method throws RemoteException because, through the proxy, it is a synchronous binder call.
 * The names a and b do not identify an operation on the wire; only the parameter list together
 * with the transaction code chosen by the proxy does. Pairs with identical parameters, such as a
 * and b taking a zzz and a PendingIntent, are told apart solely by their codes, 10 and 12.
 */
public interface zzj extends IInterface {

  /**
   * Sent as transaction 14: a presence flag and the AddPlaceRequest, a presence flag and
   * placeClientInfo, then the callback binder.
   */
  public void a(final AddPlaceRequest addPlaceRequest,
      final zzz placeClientInfo, final zzl placeResultCallback)
          throws RemoteException;

  /**
   * Sent as transaction 5: flagged PlaceFilter, flagged placeClientInfo, then the callback binder.
   */
  public void a(final PlaceFilter placeFilter,
      final zzz placeClientInfo,
      final zzl placeResultCallback)
          throws RemoteException;

  /**
   * Sent as transaction 15 with no callback binder, so the stub reads two flagged parcelables and
   * nothing else.
   */
  public void a(final PlaceReport placeReport,
      final zzz placeClientInfo)
          throws RemoteException;

  /**
   * Transaction 10: flagged placeClientInfo, then flagged PendingIntent. It shares its parameter
   * types with b at transaction 12, so only the method name picks the code.
   */
  public void a(
      final zzz placeClientInfo,
      final PendingIntent pendingIntent) throws RemoteException;

  /**
   * Transaction 24. It has the same parameter types as the b overload, which uses 25.
   */
  public void a(
      final zzz placeClientInfo,
      final zzasu placeUpdateCallback) throws RemoteException;

  /**
   * Transaction 23. It has the same parameter types as the b overload, which uses 26.
   */
  public void a(
      final zzz placeClientInfo,
      final zzl placeResultCallback) throws RemoteException;

  /**
   * Transaction 11: three flagged parcelables in the order listed, with no callback binder.
   */
  public void a(final com.google.android.gms.location.places.zzf placeAlertRequest,
      final zzz placeClientInfo,
      final PendingIntent pendingIntent) throws RemoteException;

  /**
   * Transaction 9. It uses the same three-parcelable layout as transaction 11, with a different
   * type in first place.
   */
  public void a(final com.google.android.gms.location.places.zzm placeAlertRegistration,
      final zzz placeClientInfo,
      final PendingIntent pendingIntent) throws RemoteException;

  /**
   * Transaction 8: flagged zzp, flagged LatLngBounds, the string list written with
   * writeStringList, flagged placeClientInfo, then the callback binder.
   */
  public void a(final com.google.android.gms.location.places.zzp predictionRequest,
      final LatLngBounds latLngBounds, final List<String> stringList,
      final zzz placeClientInfo,
      final zzl placeResultCallback) throws RemoteException;

  /**
   * Transaction 4. The overload below that takes only a LatLng uses 22 instead.
   */
  public void a(final LatLng latLng,
      final PlaceFilter placeFilter,
      final zzz placeClientInfo,
      final zzl placeResultCallback)
          throws RemoteException;

  /**
   * Transaction 22: flagged LatLng, flagged placeClientInfo, then the callback binder.
   */
  public void a(final LatLng latLng,
      final zzz placeClientInfo,
      final zzl placeResultCallback)
          throws RemoteException;

  /**
   * Transaction 2: flagged LatLngBounds, then the int and the String written raw with no presence
   * flag, then flagged PlaceFilter, flagged placeClientInfo and the callback binder.
   */
  public void a(final LatLngBounds latLngBounds, final int i,
      final String s, final PlaceFilter placeFilter,
      final zzz placeClientInfo,
      final zzl placeResultCallback)
          throws RemoteException;

  /**
   * Transaction 20: the String, then i, j and k as three raw ints in that order, flagged
   * placeClientInfo and a zzk binder.
   */
  public void a(final String s, final int i, final int j,
      final int k,
      final zzz placeClientInfo,
      final zzk placePhotoCallback) throws RemoteException;

  /**
   * Transaction 18: the String, a raw int, flagged placeClientInfo and a zzl binder.
   */
  public void a(final String s, final int i,
      final zzz placeClientInfo,
      final zzl placeResultCallback)
          throws RemoteException;

  /**
   * Transaction 19. It differs from the transaction 6 overload only by taking a zzk callback
   * instead of a zzl.
   */
  public void a(final String s,
      final zzz placeClientInfo,
      final zzk placePhotoCallback)
          throws RemoteException;

  /**
   * Transaction 6: the String, flagged placeClientInfo and a zzl binder.
   */
  public void a(final String s,
      final zzz placeClientInfo,
      final zzl placeResultCallback)
          throws RemoteException;

  /**
   * Transaction 13: the String, flagged LatLngBounds, flagged AutocompleteFilter, flagged
   * placeClientInfo and a zzl binder.
   */
  public void a(final String s, final LatLngBounds latLngBounds,
      final AutocompleteFilter autocompleteFilter,
      final zzz placeClientInfo,
      final zzl placeResultCallback)
          throws RemoteException;

  /**
   * Transaction 21: two raw Strings, flagged placeClientInfo and a zzasu binder.
   */
  public void a(final String s, final String s2,
      final zzz placeClientInfo,
      final zzasu placeUpdateCallback) throws RemoteException;

  /**
   * Transaction 16: three raw Strings in argument order, flagged placeClientInfo and a zzasu
   * binder.
   */
  public void a(final String s, final String s2, final String s3,
      final zzz placeClientInfo,
      final zzasu placeUpdateCallback) throws RemoteException;

  /**
   * Transaction 7. The b overload with the same parameters uses 17.
   */
  public void a(final List<String> stringList,
      final zzz placeClientInfo,
      final zzl placeResultCallback) throws RemoteException;

  /**
   * Transaction 12, the b counterpart of transaction 10, with an identical wire layout.
   */
  public void b(final zzz placeClientInfo,
      final PendingIntent pendingIntent) throws RemoteException;

  /**
   * Transaction 25, the b counterpart of transaction 24, with an identical wire layout.
   */
  public void b(
      final zzz placeClientInfo,
      final zzasu placeUpdateCallback) throws RemoteException;

  /**
   * Transaction 26, the b counterpart of transaction 23, with an identical wire layout.
   */
  public void b(
      final zzz placeClientInfo,
      final zzl placeResultCallback) throws RemoteException;

  /**
   * Transaction 17, the b counterpart of transaction 7, with an identical wire layout.
   */
  public void b(final List<String> stringList,
      final zzz placeClientInfo,
      final zzl placeResultCallback) throws RemoteException;

  /**
   * Receiving side. It extends Binder so the platform delivers incoming transactions to
   * onTransact. It stays abstract because every interface method is left to a subclass, and
   * onTransact only decodes and forwards. The static a is the entry point callers use to turn an
   * IBinder into a zzj.
   */
  public static abstract class zza extends Binder
  implements com.google.android.gms.location.places.internal.zzj {

    /**
     * Returns null for a null binder, the local object when one is attached under the descriptor,
     * and a new proxy otherwise. Each call without a local match builds a fresh proxy; none is
     * cached.
     */
    public static com.google.android.gms.location.places.internal.zzj a(
        android.os.IBinder binder) {
      // A null binder yields null rather than a proxy whose first call would throw on its null
      // field.
      if (binder == null) {
        return null;
      }
      // queryLocalInterface returns non-null only when the binder lives in this process and an
      // interface was attached to it under this exact descriptor. In that case calls go straight
      // to the object with no parceling.
      android.os.IInterface iInterface = binder
          .queryLocalInterface(
              "com.google.android.gms.location.places.internal.IGooglePlacesService");
      // The instanceof check guards the cast. An object attached under the same descriptor but of
      // another type falls through to the proxy instead of throwing ClassCastException.
      if ((iInterface != null)
          && ((iInterface instanceof com.google.android.gms.location.places.internal.zzj))) {
        return (com.google.android.gms.location.places.internal.zzj) iInterface;
      }
      // For a remote or unmatched binder, every call on the returned object becomes a Parcel
      // transaction on that binder.
      return new a(binder);
    }

    /**
     * Decodes one incoming call: it checks the descriptor, reads the arguments in the exact order
     * the proxy wrote them, invokes the matching method on this object and records success in the
     * reply. It returns true for each handled code. An exception thrown by a read or by the
     * implementation propagates out before writeNoException, so no success marker is written for
     * that call.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      // Each case number must equal the number its proxy method passes to transact. For example,
      // case 2 pairs with the LatLngBounds, int, String, PlaceFilter overload, which calls
      // transact(2, ...).
      switch (code) {
        // interface transaction: answer with the descriptor
        case 1598968902:
          reply
              .writeString("com.google.android.gms.location.places.internal.IGooglePlacesService");
          return true;
        // Handles the call sent by the proxy with code 2. Six fields are read: bounds, int,
        // String, filter, client info and callback.
        case 2:
        {
          // Throws SecurityException unless the parcel begins with the token written by
          // writeInterfaceToken for this descriptor. A parcel built for another interface is
          // therefore rejected before any field is read.
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");
          LatLngBounds latLngBounds;
          // Each parcelable is preceded by an int flag. Nonzero means the object follows and is
          // built by its CREATOR; zero means the sender passed null and wrote nothing more for it.
          // Skipping this read would shift every later field by one int.
          if (data.readInt() != 0) {
            latLngBounds = (LatLngBounds) com.google.android.gms.maps.model.LatLngBounds.CREATOR
                .createFromParcel(data);
          } else {
            latLngBounds = null;
          }
          // Read with no presence flag, so this int and the String below are always in the stream,
          // matching writeInt and writeString in the proxy.
          int limit = data.readInt();
          String string = data.readString();
          PlaceFilter filter;
          if (data.readInt() != 0) {
            filter = (PlaceFilter) PlaceFilter.CREATOR.createFromParcel(data);
          } else {
            filter = null;
          }
          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }

          // The callback arrives as a binder reference and is turned into a zzl by zzl.zza.a. The
          // proxy writes a null binder here when its callback was null.
          zzl placeResultCallback = zzl.zza
              .a(data.readStrongBinder());

          // The unqualified a resolves to this object's own implementation of the six-argument
          // overload, supplied by a subclass.
          a(latLngBounds, limit, string, filter,
              placeClientInfo, placeResultCallback);
          // Marks the reply as successful, so the proxy's readException returns normally instead
          // of throwing.
          reply.writeNoException();
          return true;
        }
        // Code 3 has no handler here. Like any unlisted code, it breaks out of the switch to
        // super.onTransact.
        case 3:
        default:
          break;
        // Code 4: flagged LatLng, flagged PlaceFilter, flagged placeClientInfo, then the callback
        // binder.
        case 4:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");

          LatLng latLng;
          if (data.readInt() != 0) {
            latLng = (LatLng) LatLng.CREATOR.createFromParcel(data);
          } else {
            latLng = null;
          }
          PlaceFilter placeFilter;
          if (data.readInt() != 0) {
            placeFilter = (PlaceFilter) PlaceFilter.CREATOR
                .createFromParcel(data);
          } else {
            placeFilter = null;
          }

          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }
          zzl placeResultCallback = zzl.zza
              .a(data.readStrongBinder());
          a(latLng, placeFilter, placeClientInfo,
              placeResultCallback);
          reply.writeNoException();
          return true;
        }
        // Code 5 has the same shape as code 4 without the leading LatLng.
        case 5:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");

          PlaceFilter placeFilter;
          if (data.readInt() != 0) {
            placeFilter = (PlaceFilter) PlaceFilter.CREATOR
                .createFromParcel(data);
          } else {
            placeFilter = null;
          }

          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }
          zzl placeResultCallback = zzl.zza
              .a(data.readStrongBinder());
          a(placeFilter, placeClientInfo, placeResultCallback);
          reply.writeNoException();
          return true;
        }
        // Code 6 starts with a raw String; readString returns null when the proxy wrote a null
        // String.
        case 6:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");
          String string = data.readString();

          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }

          zzl placeResultCallback = zzl.zza
              .a(data.readStrongBinder());
          a(string, placeClientInfo, placeResultCallback);
          reply.writeNoException();
          return true;
        }
        // Code 7: a string list, then flagged placeClientInfo and the callback.
        case 7:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");
          // createStringArrayList returns a new list, or null when the proxy wrote a null list, so
          // the implementation may receive null here.
          ArrayList<String> stringArrayList = data.createStringArrayList();

          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }
          zzl placeResultCallback = zzl.zza
              .a(data.readStrongBinder());
          a(stringArrayList, placeClientInfo,
              placeResultCallback);
          reply.writeNoException();
          return true;
        }
        // Code 8: two flagged parcelables, a raw string list, flagged placeClientInfo and the
        // callback, five fields read in that order.
        case 8:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");

          com.google.android.gms.location.places.zzp predictionRequest;
          if (data.readInt() != 0) {
            predictionRequest = (com.google.android.gms.location.places.zzp) com.google.android.gms.location.places.zzp.CREATOR
                .createFromParcel(data);
          } else {
            predictionRequest = null;
          }
          LatLngBounds latLngBounds;
          if (data.readInt() != 0) {
            latLngBounds = (LatLngBounds) LatLngBounds.CREATOR
                .createFromParcel(data);
          } else {
            latLngBounds = null;
          }

          ArrayList<String> stringArrayList = data.createStringArrayList();

          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }

          zzl placeResultCallback = zzl.zza
              .a(data.readStrongBinder());
          a(predictionRequest, latLngBounds,
              stringArrayList, placeClientInfo, placeResultCallback);
          reply.writeNoException();
          return true;
        }
        // Code 9: three flagged parcelables and no callback binder. The PendingIntent is rebuilt
        // from the parcel by its own CREATOR.
        case 9:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");

          com.google.android.gms.location.places.zzm placeAlertRegistration;
          if (data.readInt() != 0) {
            placeAlertRegistration = (com.google.android.gms.location.places.zzm) com.google.android.gms.location.places.zzm.CREATOR
                .createFromParcel(data);
          } else {
            placeAlertRegistration = null;
          }

          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }

          PendingIntent pendingIntent;
          if (data.readInt() != 0) {
            pendingIntent = (PendingIntent) PendingIntent.CREATOR
                .createFromParcel(data);
          } else {
            pendingIntent = null;
          }
          a(placeAlertRegistration, placeClientInfo,
              pendingIntent);
          reply.writeNoException();
          return true;
        }
        // Code 10 forwards to a. Code 12 below reads the identical layout and forwards to b, so
        // the code alone decides which method runs.
        case 10:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");
          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }

          PendingIntent pendingIntent;
          if (data.readInt() != 0) {
            pendingIntent = (PendingIntent) PendingIntent.CREATOR
                .createFromParcel(data);
          } else {
            pendingIntent = null;
          }
          a(placeClientInfo, pendingIntent);
          reply.writeNoException();
          return true;
        }
        // Code 11 uses the same three-field layout as code 9, with a zzf as the first object.
        case 11:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");

          com.google.android.gms.location.places.zzf placeAlertRequest;
          if (data.readInt() != 0) {
            placeAlertRequest = (com.google.android.gms.location.places.zzf) com.google.android.gms.location.places.zzf.CREATOR
                .createFromParcel(data);
          } else {
            placeAlertRequest = null;
          }

          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }
          PendingIntent pendingIntent;
          if (data.readInt() != 0) {
            pendingIntent = (PendingIntent) PendingIntent.CREATOR
                .createFromParcel(data);
          } else {
            pendingIntent = null;
          }
          a(placeAlertRequest, placeClientInfo, pendingIntent);
          reply.writeNoException();
          return true;
        }
        // Code 12 does reads identical to code 10 but dispatches to b.
        case 12:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");

          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }

          PendingIntent pendingIntent;
          if (data.readInt() != 0) {
            pendingIntent = (PendingIntent) PendingIntent.CREATOR
                .createFromParcel(data);
          } else {
            pendingIntent = null;
          }
          b(placeClientInfo, pendingIntent);
          reply.writeNoException();
          return true;
        }
        // Code 13: a raw String, then three flagged parcelables, then the callback.
        case 13:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");

          String string = data.readString();

          LatLngBounds latLngBounds;
          if (data.readInt() != 0) {
            latLngBounds = (LatLngBounds) LatLngBounds.CREATOR
                .createFromParcel(data);
          } else {
            latLngBounds = null;
          }

          AutocompleteFilter autocompleteFilter;
          if (data.readInt() != 0) {
            autocompleteFilter = (AutocompleteFilter) AutocompleteFilter.CREATOR
                .createFromParcel(data);
          } else {
            autocompleteFilter = null;
          }

          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }
          zzl placeResultCallback = zzl.zza
              .a(data.readStrongBinder());

          a(string, latLngBounds,
              autocompleteFilter, placeClientInfo, placeResultCallback);
          reply.writeNoException();
          return true;
        }
        // Code 14: flagged AddPlaceRequest, flagged placeClientInfo and the callback.
        case 14:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");
          AddPlaceRequest addPlaceRequest;
          if (data.readInt() != 0) {
            addPlaceRequest = (AddPlaceRequest) AddPlaceRequest.CREATOR
                .createFromParcel(data);
          } else {
            addPlaceRequest = null;
          }

          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }

          zzl placeResultCallback = zzl.zza
              .a(data.readStrongBinder());
          a(addPlaceRequest, placeClientInfo, placeResultCallback);
          reply.writeNoException();
          return true;
        }
        // Code 15 reads two flagged parcelables and no binder. The reply still carries a success
        // marker, so the caller stays blocked until the implementation returns.
        case 15:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");

          PlaceReport placeReport;
          if (data.readInt() != 0) {
            placeReport = (PlaceReport) PlaceReport.CREATOR
                .createFromParcel(data);
          } else {
            placeReport = null;
          }

          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }
          a(placeReport, placeClientInfo);
          reply.writeNoException();
          return true;
        }
        // Code 16: three raw Strings read in the order written, then flagged placeClientInfo and a
        // zzasu callback converted by zzasu.zza.a.
        case 16:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");

          String string = data.readString();
          String string1 = data.readString();
          String string2 = data.readString();

          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }

          zzasu placeUpdateCallback = zzasu.zza
              .a(data.readStrongBinder());

          a(string, string1, string2, placeClientInfo,
              placeUpdateCallback);
          reply.writeNoException();
          return true;
        }
        // Code 17 does the same reads as code 7 but dispatches to b.
        case 17:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");
          ArrayList<String> stringArrayList = data.createStringArrayList();
          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }

          zzl placeResultCallback = zzl.zza
              .a(data.readStrongBinder());

          b(stringArrayList, placeClientInfo,
              placeResultCallback);
          reply.writeNoException();
          return true;
        }
        // Code 18: a raw String, a raw int, then flagged placeClientInfo and a zzl callback.
        case 18:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");
          String string = data.readString();
          int i = data.readInt();

          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }

          zzl placeResultCallback = zzl.zza
              .a(data.readStrongBinder());

          a(string, i, placeClientInfo, placeResultCallback);
          reply.writeNoException();
          return true;
        }
        // Code 19 has the same layout as code 6, but the binder is converted to a zzk instead of a
        // zzl.
        case 19:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");
          String string = data.readString();

          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }

          zzk placePhotoCallback = zzk.zza
              .a(data.readStrongBinder());

          a(string, placeClientInfo, placePhotoCallback);
          reply.writeNoException();
          return true;
        }
        // Code 20: a String followed by three raw ints i, j and k. If the proxy's order of these
        // ints changed, the values would silently swap here with no error raised.
        case 20:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");

          String string = data.readString();
          int i = data.readInt();
          int j = data.readInt();
          int k = data.readInt();

          // Starts as null and is replaced only when the flag is nonzero. This gives the same
          // result as the if/else form used in the other cases.
          zzz placeClientInfo = null;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          }

          zzk placePhotoCallback = zzk.zza
              .a(data.readStrongBinder());

          a(string, i, j, k, placeClientInfo,
              placePhotoCallback);
          reply.writeNoException();
          return true;
        }
        // Code 21: two raw Strings, flagged placeClientInfo and a zzasu callback.
        case 21:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");
          String string = data.readString();
          String string1 = data.readString();

          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }

          zzasu placeUpdateCallback = zzasu.zza
              .a(data.readStrongBinder());
          a(string, string1, placeClientInfo,
              placeUpdateCallback);
          reply.writeNoException();
          return true;
        }
        // Code 22 is the LatLng-only counterpart of code 4, with no PlaceFilter field between the
        // point and the client info.
        case 22:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");

          LatLng latLng;
          if (data.readInt() != 0) {
            latLng = (LatLng) LatLng.CREATOR.createFromParcel(data);
          } else {
            latLng = null;
          }
          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }

          zzl placeResultCallback = zzl.zza
              .a(data.readStrongBinder());

          a(latLng, placeClientInfo, placeResultCallback);
          reply.writeNoException();
          return true;
        }
        // Code 23 forwards to a; code 26 reads the same fields and forwards to b.
        case 23:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");

          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }
          zzl placeResultCallback;
          placeResultCallback = zzl.zza
              .a(data.readStrongBinder());

          a(placeClientInfo,
              placeResultCallback);
          reply.writeNoException();
          return true;
        }
        // Code 24 forwards to a; code 25 reads the same fields and forwards to b.
        case 24:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");

          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }
          zzasu placeUpdateCallback;
          placeUpdateCallback = zzasu.zza
              .a(data.readStrongBinder());
          a(placeClientInfo, placeUpdateCallback);
          reply.writeNoException();
          return true;
        }
        // Code 25 is the b twin of code 24, with the same zzasu callback conversion.
        case 25:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");

          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }
          zzasu placeUpdateCallback = zzasu.zza
              .a(data.readStrongBinder());

          b(placeClientInfo, placeUpdateCallback);
          reply.writeNoException();
          return true;
        }
        // Code 26 is the b twin of code 23, with the same zzl callback conversion.
        case 26:
        {
          data
              .enforceInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");

          zzz placeClientInfo;
          if (data.readInt() != 0) {
            placeClientInfo = (zzz) zzz.CREATOR
                .createFromParcel(data);
          } else {
            placeClientInfo = null;
          }

          zzl placeResultCallback = zzl.zza
              .a(data.readStrongBinder());
          b(placeClientInfo, placeResultCallback);
          reply.writeNoException();
          return true;
        }
      }
      // Reached for code 3 and for any code without a case. Binder's own handling decides the
      // result: it answers the few system codes it knows and returns false for the rest.
      return super.onTransact(code, data, reply, flags);
    }

    /**
     * Sending side: it turns each interface call into one synchronous transaction on the wrapped
     * binder. Every method follows the same steps: obtain two Parcels, write the descriptor token,
     * write the arguments with presence flags, transact with the method's code, rethrow any remote
     * exception and recycle both Parcels.
     */
    static final class a implements zzj {

      /**
       * The binder supplied by zza.a. It is assigned only in the constructor and returned
       * unchanged by asBinder.
       */
      private android.os.IBinder a;

      /**
       * Package-private; instances are made by zza.a, which has already returned null for a null
       * binder.
       */
      a(android.os.IBinder binder) {
        a = binder;
      }

      /**
       * Code 14. This method shows the pattern every proxy method repeats, and the notes inside it
       * apply to the others as well.
       */
      @Override
      public final void a(final AddPlaceRequest addPlaceRequest,
          final zzz placeClientInfo, final zzl placeResultCallback)
              throws RemoteException {
        // Parcels come from a shared pool and must go back through recycle. The finally block
        // guarantees that even when transact or readException throws.
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          // Must be the first write, because the stub's enforceInterface reads it before anything
          // else.
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          // Writes flag 1 then the object, or flag 0 alone for null. The stub reads the flag first
          // to decide whether to call the CREATOR.
          if (addPlaceRequest != null) {
            data.writeInt(1);
            addPlaceRequest.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          android.os.IBinder iBinder;
          // A null callback is sent as a null binder rather than skipped. The field count stays
          // the same, so the stub's readStrongBinder still lines up.
          if (placeResultCallback != null) {
            iBinder = placeResultCallback.asBinder();
          } else {
            iBinder = null;
          }
          data.writeStrongBinder(iBinder);
          // Flags 0 makes the call block until the stub has written its reply. With the one-way
          // flag there would be no reply for readException to read.
          a.transact(14, data, reply, 0);
          // Rethrows on this thread the exception the receiving side recorded in the reply. It
          // returns normally after writeNoException.
          reply.readException();
          return;
        } finally {
          // Both Parcels are released here, and neither may be touched after this point.
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 5: flagged PlaceFilter, flagged placeClientInfo, then the callback binder.
       */
      @Override
      public final void a(final PlaceFilter placeFilter,
          final zzz placeClientInfo, final zzl placeResultCallback)
              throws RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          if (placeFilter != null) {
            data.writeInt(1);
            placeFilter.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          android.os.IBinder iBinder;
          if (placeResultCallback != null) {
            iBinder = placeResultCallback.asBinder();
          } else {
            iBinder = null;
          }
          data.writeStrongBinder(iBinder);
          a.transact(5, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 15: two flagged parcelables and no binder. It still waits for and checks the reply.
       */
      @Override
      public final void a(final PlaceReport placeReport,
          final zzz placeClientInfo)
              throws RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          if (placeReport != null) {
            data.writeInt(1);
            placeReport.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          a.transact(15, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 10, dispatched to a on the stub; b with the same arguments uses 12.
       */
      @Override
      public final void a(final zzz placeClientInfo,
          final PendingIntent pendingIntent) throws RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (pendingIntent != null) {
            data.writeInt(1);
            pendingIntent.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          a.transact(10, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 24. The b method below has the same layout and uses 25.
       */
      @Override
      public final void a(final zzz placeClientInfo,
          final zzasu placeUpdateCallback)
              throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }

          IBinder iBinder;
          if (placeUpdateCallback != null) {
            iBinder = placeUpdateCallback.asBinder();
          } else {
            iBinder = null;
          }
          data.writeStrongBinder(iBinder);
          a.transact(24, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 23. The b method below has the same layout and uses 26.
       */
      @Override
      public final void a(final zzz placeClientInfo,
          final zzl placeResultCallback) throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }

          IBinder iBinder;
          if (placeResultCallback != null) {
            iBinder = placeResultCallback.asBinder();
          } else {
            iBinder = null;
          }
          data.writeStrongBinder(iBinder);
          a.transact(23, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 11: three flagged parcelables, each written only when non-null.
       */
      @Override
      public final void a(final com.google.android.gms.location.places.zzf placeAlertRequest,
          final zzz placeClientInfo, final PendingIntent pendingIntent)
              throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          if (placeAlertRequest != null) {
            data.writeInt(1);
            placeAlertRequest.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }

          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }

          if (pendingIntent != null) {
            data.writeInt(1);
            pendingIntent.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }

          a.transact(11, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 9: the same layout as code 11 with a zzm in front.
       */
      @Override
      public final void a(final com.google.android.gms.location.places.zzm placeAlertRegistration,
          final zzz placeClientInfo, final PendingIntent pendingIntent)
              throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          if (placeAlertRegistration != null) {
            data.writeInt(1);
            placeAlertRegistration.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }

          if (pendingIntent != null) {
            data.writeInt(1);
            pendingIntent.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }

          a.transact(9, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 8. The order of prediction request, bounds, list, client info and callback must match
       * the reads in case 8.
       */
      @Override
      public final void a(final com.google.android.gms.location.places.zzp predictionRequest,
          final LatLngBounds latLngBounds, final List<String> stringList,
          final zzz placeClientInfo, final zzl placeResultCallback)
              throws RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          if (predictionRequest != null) {
            data.writeInt(1);
            predictionRequest.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (latLngBounds != null) {
            data.writeInt(1);
            latLngBounds.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // Written with no presence flag. writeStringList encodes a null list itself, which
          // createStringArrayList on the stub turns back into null.
          data.writeStringList(stringList);
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          android.os.IBinder iBinder;
          if (placeResultCallback != null) {
            iBinder = placeResultCallback.asBinder();
          } else {
            iBinder = null;
          }
          data.writeStrongBinder(iBinder);
          a.transact(8, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 4. The overload that takes only a LatLng sends 22.
       */
      @Override
      public final void a(final LatLng latLng,
          final PlaceFilter placeFilter, final zzz placeClientInfo,
          final zzl placeResultCallback) throws RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          if (latLng != null) {
            data.writeInt(1);
            latLng.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (placeFilter != null) {
            data.writeInt(1);
            placeFilter.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          android.os.IBinder iBinder;
          if (placeResultCallback != null) {
            iBinder = placeResultCallback.asBinder();
          } else {
            iBinder = null;
          }
          data.writeStrongBinder(iBinder);
          a.transact(4, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 22: flagged LatLng, flagged placeClientInfo, then the callback binder.
       */
      @Override
      public final void a(final LatLng latLng,
          final zzz placeClientInfo, final zzl placeResultCallback)
              throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          if (latLng != null) {
            data.writeInt(1);
            latLng.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }

          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }

          IBinder iBinder;
          if (placeResultCallback != null) {
            iBinder = placeResultCallback.asBinder();
          } else {
            iBinder = null;
          }
          data.writeStrongBinder(iBinder);
          a.transact(22, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 2, the only method that places both a raw int and a raw String between parcelables.
       */
      @Override
      public final void a(final LatLngBounds latLngBounds, final int i,
          final String s, final PlaceFilter placeFilter,
          final zzz placeClientInfo,
          final zzl placeResultCallback) throws RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          if (latLngBounds != null) {
            data.writeInt(1);
            latLngBounds.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // The int and String go before PlaceFilter because case 2 reads them right after the
          // bounds. For example, bounds present, i = 10 and s = null write 1, the bounds, 10,
          // writeString's null encoding, then the filter flag.
          data.writeInt(i);
          data.writeString(s);
          if (placeFilter != null) {
            data.writeInt(1);
            placeFilter.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          android.os.IBinder iBinder;
          if (placeResultCallback != null) {
            iBinder = placeResultCallback.asBinder();
          } else {
            iBinder = null;
          }
          data.writeStrongBinder(iBinder);
          a.transact(2, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 20: the String, then i, j and k as raw ints in argument order, flagged
       * placeClientInfo and the zzk binder. Case 20 reads the ints back in the same order.
       */
      @Override
      public final void a(final String s, final int i, final int j, final int k,
          final zzz placeClientInfo,
          final zzk placePhotoCallback) throws RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          data.writeString(s);
          data.writeInt(i);
          data.writeInt(j);
          data.writeInt(k);
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          android.os.IBinder iBinder;
          if (placePhotoCallback != null) {
            iBinder = placePhotoCallback.asBinder();
          } else {
            iBinder = null;
          }
          data.writeStrongBinder(iBinder);
          a.transact(20, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 18: the String and a raw int, then flagged placeClientInfo and the zzl binder.
       */
      @Override
      public final void a(final String s, final int i,
          final zzz placeClientInfo,
          final zzl placeResultCallback) throws RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          data.writeString(s);
          data.writeInt(i);
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          android.os.IBinder iBinder;
          if (placeResultCallback != null) {
            iBinder = placeResultCallback.asBinder();
          } else {
            iBinder = null;
          }
          data.writeStrongBinder(iBinder);
          a.transact(18, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 19 has a layout identical to code 6, but the binder comes from a zzk.
       */
      @Override
      public final void a(final String s, final zzz placeClientInfo,
          final zzk placePhotoCallback) throws RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          data.writeString(s);
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          android.os.IBinder iBinder;
          if (placePhotoCallback != null) {
            iBinder = placePhotoCallback.asBinder();
          } else {
            iBinder = null;
          }
          data.writeStrongBinder(iBinder);
          a.transact(19, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 6: the String, flagged placeClientInfo, then the zzl binder.
       */
      @Override
      public final void a(final String s,
          final zzz placeClientInfo,
          final zzl placeResultCallback) throws RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          data.writeString(s);
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          android.os.IBinder iBinder;
          if (placeResultCallback != null) {
            iBinder = placeResultCallback.asBinder();
          } else {
            iBinder = null;
          }
          data.writeStrongBinder(iBinder);
          a.transact(6, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 13: the String, then three flagged parcelables in argument order, then the zzl
       * binder.
       */
      @Override
      public final void a(final String s, final LatLngBounds latLngBounds,
          final AutocompleteFilter autocompleteFilter,
          final zzz placeClientInfo,
          final zzl placeResultCallback) throws RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          data.writeString(s);
          if (latLngBounds != null) {
            data.writeInt(1);
            latLngBounds.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (autocompleteFilter != null) {
            data.writeInt(1);
            autocompleteFilter.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          android.os.IBinder iBinder;
          if (placeResultCallback != null) {
            iBinder = placeResultCallback.asBinder();
          } else {
            iBinder = null;
          }
          data.writeStrongBinder(iBinder);
          a.transact(13, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 21: two raw Strings in argument order, flagged placeClientInfo and the zzasu binder.
       */
      @Override
      public final void a(final String s, final String s2,
          final zzz placeClientInfo,
          final zzasu placeUpdateCallback) throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          data.writeString(s);
          data.writeString(s2);
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }

          IBinder iBinder;
          if (placeUpdateCallback != null) {
            iBinder = placeUpdateCallback.asBinder();
          } else {
            iBinder = null;
          }
          data.writeStrongBinder(iBinder);
          a.transact(21, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 16: three raw Strings, flagged placeClientInfo and the zzasu binder. Swapping s2 and
       * s3 here would hand them swapped to the implementation without any error.
       */
      @Override
      public final void a(final String s, final String s2, final String s3,
          final zzz placeClientInfo,
          final zzasu placeUpdateCallback) throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();

        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          data.writeString(s);
          data.writeString(s2);
          data.writeString(s3);
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }

          IBinder iBinder;
          if (placeUpdateCallback != null) {
            iBinder = placeUpdateCallback.asBinder();
          } else {
            iBinder = null;
          }
          data.writeStrongBinder(iBinder);
          a.transact(16, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 7. The b overload with the same parameters uses 17.
       */
      @Override
      public final void a(final List<String> stringList,
          final zzz placeClientInfo, final zzl placeResultCallback)
              throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          data.writeStringList(stringList);
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          IBinder iBinder;
          if (placeResultCallback != null) {
            iBinder = placeResultCallback.asBinder();
          } else {
            iBinder = null;
          }
          data.writeStrongBinder(iBinder);
          a.transact(7, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Returns the wrapped binder unchanged, which lets this proxy itself be written into another
       * parcel by writeStrongBinder.
       */
      @Override
      public final IBinder asBinder() {
        return a;
      }

      /**
       * Code 12. The a overload with these parameters sends 10.
       */
      @Override
      public final void b(final zzz placeClientInfo,
          final PendingIntent pendingIntent) throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }

          if (pendingIntent != null) {
            data.writeInt(1);
            pendingIntent.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          a.transact(12, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 25. The a overload with these parameters sends 24.
       */
      @Override
      public final void b(final zzz placeClientInfo,
          final zzasu placeUpdateCallback)
              throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }

          IBinder iBinder;
          if (placeUpdateCallback != null) {
            iBinder = placeUpdateCallback.asBinder();
          } else {
            iBinder = null;
          }
          data.writeStrongBinder(iBinder);
          a.transact(25, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 26. The a overload with these parameters sends 23.
       */
      @Override
      public final void b(final zzz placeClientInfo,
          final zzl placeResultCallback) throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }

          IBinder iBinder;
          if (placeResultCallback != null) {
            iBinder = placeResultCallback.asBinder();
          } else {
            iBinder = null;
          }
          data.writeStrongBinder(iBinder);
          a.transact(26, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Code 17. The a overload with these parameters sends 7.
       */
      @Override
      public final void b(final List<String> stringList,
          final zzz placeClientInfo,
          final zzl placeResultCallback) throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
          data
              .writeInterfaceToken("com.google.android.gms.location.places.internal.IGooglePlacesService");
          data.writeStringList(stringList);
          if (placeClientInfo != null) {
            data.writeInt(1);
            placeClientInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          IBinder iBinder;
          if (placeResultCallback != null) {
            iBinder = placeResultCallback.asBinder();
          } else {
            iBinder = null;
          }
          data.writeStrongBinder(iBinder);
          a.transact(17, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }

}
