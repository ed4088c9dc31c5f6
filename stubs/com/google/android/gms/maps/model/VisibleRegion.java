/*
 * Stand-in for Google Play services' VisibleRegion, the map's visible region (Play services can't be had here): its
 * values, parcelled in order.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class VisibleRegion extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<VisibleRegion> CREATOR = new Parcelable.Creator<VisibleRegion>() {
        @Override
        public VisibleRegion createFromParcel(Parcel parcel) {
            return new VisibleRegion(LatLng.CREATOR.createFromParcel(parcel), LatLng.CREATOR.createFromParcel(parcel), LatLng.CREATOR.createFromParcel(parcel), LatLng.CREATOR.createFromParcel(parcel), LatLngBounds.CREATOR.createFromParcel(parcel));
        }

        @Override
        public VisibleRegion[] newArray(int size) {
            return new VisibleRegion[size];
        }
    };

    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = latLngBounds;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        this.nearLeft.writeToParcel(parcel, flags);
        this.nearRight.writeToParcel(parcel, flags);
        this.farLeft.writeToParcel(parcel, flags);
        this.farRight.writeToParcel(parcel, flags);
        this.latLngBounds.writeToParcel(parcel, flags);
    }
}
