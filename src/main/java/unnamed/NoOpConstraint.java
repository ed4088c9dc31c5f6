/*
 * Constraint that always returns 0 and needs no preparation. It writes nothing to a Parcel, so
 * restoring it just builds a new instance.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public final class NoOpConstraint implements Constraint {

    public NoOpConstraint() { }

    @Override
    public int isSatisfied(@NonNull PlayRequest config) {
        return 0;
    }

    @Override
    public void prepare(@NonNull Context context) {
        // no-op
    }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) { }

    /**
     * The byte parameter only sets this constructor apart from the public one, for use by CREATOR.
     */
    protected NoOpConstraint(byte marker) { }

    public static final Parcelable.Creator<NoOpConstraint> CREATOR = new Parcelable.Creator<NoOpConstraint>() {

        @Override
        public NoOpConstraint createFromParcel(Parcel parcel) {
            return new NoOpConstraint((byte) 0);
        }

        @Override
        public NoOpConstraint[] newArray(int i) {
            return new NoOpConstraint[i];
        }
    };
}
