/*
 * Returns state 4 while the app's connection monitor reports offline, and 0 otherwise. The monitor
 * is looked up in prepare, so prepare must run before isSatisfied. Nothing is written to a Parcel.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public final class ConnectivityConstraint implements Constraint {

    /**
     * Transient and not parceled. An instance restored from a Parcel has no monitor until prepare
     * runs again.
     */
    private transient ConnectionMonitor connectivity;

    public ConnectivityConstraint() { }

    @Override
    public int isSatisfied(@NonNull PlayRequest config) {
        if (connectivity.isOffline()) {
            return 4;
        }

        return 0;
    }

    @Override
    public void prepare(@NonNull Context context) {
        connectivity = AppContainer.get(context).getConnectionMonitor();
    }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) { }

    /**
     * The byte parameter only sets this constructor apart from the public one. The parcel is not
     * read.
     */
    protected ConnectivityConstraint(byte marker) { }

    public static final Parcelable.Creator<ConnectivityConstraint> CREATOR = new Parcelable.Creator<ConnectivityConstraint>() {

        @Override
        public ConnectivityConstraint createFromParcel(Parcel parcel) {
            return new ConnectivityConstraint((byte) 0);
        }

        @Override
        public ConnectivityConstraint[] newArray(int i) {
            return new ConnectivityConstraint[i];
        }
    };
}
