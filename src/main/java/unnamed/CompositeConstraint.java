/*
 * Combines several constraints into one. Checks run in array order and stop at the first nonzero
 * state, and prepare reaches every child. Through a Parcel the children travel as a count followed
 * by each child as a parcelable.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public final class CompositeConstraint implements Constraint {

    @NonNull
    private final Constraint[] constraints;

    public CompositeConstraint(@NonNull Constraint... constraints) {
        this.constraints = constraints;
    }

    @Override
    public int isSatisfied(@NonNull PlayRequest config) {
        // Earlier constraints take precedence because the first nonzero state is returned. With no
        // children, or when every child returns 0, the result is 0.
        for (Constraint constraint : constraints) {
            int state = constraint.isSatisfied(config);
            if (state != 0) {
                return state;
            }
        }

        return 0;
    }

    @Override
    public void prepare(@NonNull Context context) {
        for (Constraint constraint : constraints) {
            constraint.prepare(context);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count written first tells the Parcel constructor how many children to read, so
        // writing and reading must keep the same order.
        dest.writeInt(constraints.length);

        for (Constraint constraint : constraints) {
            dest.writeParcelable(constraint, flags);
        }
    }

    protected CompositeConstraint(Parcel in) {
        final int size = in.readInt();
        constraints = new Constraint[size];

        for (int i = 0; i < size; ++i) {
            // Each child is read with the class loader of Constraint.
            constraints[i] = in.readParcelable(Constraint.class.getClassLoader());
        }
    }

    public static final Parcelable.Creator<CompositeConstraint> CREATOR = new Parcelable.Creator<CompositeConstraint>() {

        @Override
        public CompositeConstraint createFromParcel(Parcel parcel) {
            return new CompositeConstraint(parcel);
        }

        @Override
        public CompositeConstraint[] newArray(int i) {
            return new CompositeConstraint[i];
        }
    };

}
