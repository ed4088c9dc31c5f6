/*
 * Concrete, parcelable form of the connection settings: values are held by
 * AbstractConnectionConfig, while parcel writing and the CREATOR come from ConfigParcelHelper.
 */
package unnamed;

import android.os.Parcel;
import android.support.annotation.Nullable;

/**
 * @see ConnectionInfo
 */
final class ConnectionConfig extends AbstractConnectionConfig {
    public static final Creator<ConnectionConfig> CREATOR = ConfigParcelHelper.creator;

    ConnectionConfig(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4) {
        super(str, str2, str3, str4);
    }

    /**
     * 0 means the parcelled content holds no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        ConfigParcelHelper.writeConfig(this, parcel, i);
    }
}
