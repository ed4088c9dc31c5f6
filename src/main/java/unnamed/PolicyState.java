package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the policy flags and count for a user.
 *
 * @see PlayerPolicyHelper
 */
public class PolicyState implements Parcelable {

    public int flags;
    public int count;

    public PolicyState() {
    }

    /**
     * Returns a default instance of PolicyState. Currently represents
     * a state that is inactive.
     */
    public static PolicyState createDefault() {
        // The count stays 0, so isActive returns false for this instance.
        PolicyState state = new PolicyState();
        state.flags = 0;
        return state;
    }

    /**
     * Returns whether the policy is active.
     *
     * @return true if the count is positive, else false
     */
    public final boolean isActive() {
        // Zero or a negative count both mean inactive.
        return (count > 0);
    }

    //region: Parcelable methods
    public PolicyState(Parcel in) {
        // The read order must match the write order in writeToParcel: flags first, then count.
        flags = in.readInt();
        count = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.flags);
        parcel.writeInt(count);
    }

    public static final Creator<PolicyState> CREATOR = new Creator<PolicyState>() {
        @Override
        public PolicyState createFromParcel(Parcel in) {
            return new PolicyState(in);
        }

        @Override
        public PolicyState[] newArray(int size) {
            return new PolicyState[size];
        }
    };
    //endregion

}
