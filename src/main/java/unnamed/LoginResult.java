package unnamed;

import android.os.Parcelable;

/**
 * The outcome of a login that the activation code manager publishes: its state, whether it
 * succeeded, and the error it failed with.
 */
public final class LoginResult extends ParcelableRecord {
    public static final Parcelable.Creator<LoginResult> CREATOR = new ParcelDataBCreator();

    public LoginResult() {
    }

    LoginResult(android.os.Parcel in) {
        super(in);
    }
}
