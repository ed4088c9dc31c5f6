/*
 * Serialises ConnectionConfig to and from an Android Parcel through ParcelStringCodec.STRING. It
 * writes username, password, messagingHost and resource in that order. createFromParcel reads them
 * back in the same order and hands them to the constructor, so both orders must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;
import android.support.annotation.NonNull;

/**
 * Holds the CREATOR of {@link ConnectionConfig} and writes its fields to a parcel.
 */
final class ConfigParcelHelper {
    @NonNull
    static final Creator<ConnectionConfig> creator = new Creator<ConnectionConfig>() {
        @Override
        public final ConnectionConfig createFromParcel(Parcel parcel) {
            return new ConnectionConfig((String) ParcelStringCodec.STRING.read(parcel), (String) ParcelStringCodec.STRING.read(parcel), (String) ParcelStringCodec.STRING.read(parcel), (String) ParcelStringCodec.STRING.read(parcel));
        }

        @Override
        public final ConnectionConfig[] newArray(int i) {
            return new ConnectionConfig[i];
        }
    };

    /**
     * Called from ConnectionConfig.writeToParcel; the flags value is passed unchanged to each of
     * the four writes.
     */
    static void writeConfig(@NonNull ConnectionConfig connectionConfig, @NonNull Parcel parcel, int i) {
        AbstractConnectionConfig abstractConnectionConfig = connectionConfig;
        ParcelStringCodec.STRING.write(abstractConnectionConfig.username, parcel, i);
        ParcelStringCodec.STRING.write(abstractConnectionConfig.password, parcel, i);
        ParcelStringCodec.STRING.write(abstractConnectionConfig.messagingHost, parcel, i);
        ParcelStringCodec.STRING.write(abstractConnectionConfig.resource, parcel, i);
    }
}
