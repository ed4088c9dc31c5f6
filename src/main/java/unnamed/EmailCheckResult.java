package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The server's check of an e-mail address on the registration form: whether it is free, the
 * address it suggests instead, and whether its domain may register.
 */
public final class EmailCheckResult implements Parcelable {
    public static final Parcelable.Creator<EmailCheckResult> CREATOR = new ParcelDataDCreator();
    public final boolean emailAvailable;
    public final String suggestion;
    public final boolean domainValid;
    public final String domain;

    public EmailCheckResult(boolean emailAvailable, String suggestion, boolean domainValid, String domain) {
        this.emailAvailable = emailAvailable;
        this.suggestion = suggestion;
        this.domainValid = domainValid;
        this.domain = domain;
    }

    EmailCheckResult(Parcel in) {
        this(in.readByte() != 0, in.readString(), in.readByte() != 0, in.readString());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.emailAvailable ? 1 : 0));
        dest.writeString(this.suggestion);
        dest.writeByte((byte) (this.domainValid ? 1 : 0));
        dest.writeString(this.domain);
    }
}
