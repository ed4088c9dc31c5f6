/*
 * Stand-in for Google Play services' CredentialPickerConfig, the credential picker's settings (Play services can't be had here): the
 * parcelable type that the first commit's creators read and write; none of its values is read.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

public class CredentialPickerConfig extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<CredentialPickerConfig> CREATOR = new Parcelable.Creator<CredentialPickerConfig>() {
        @Override
        public CredentialPickerConfig createFromParcel(Parcel parcel) {
            return new CredentialPickerConfig();
        }

        @Override
        public CredentialPickerConfig[] newArray(int size) {
            return new CredentialPickerConfig[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
