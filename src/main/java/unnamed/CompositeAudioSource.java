/*
 * Constraint that combines two optional Constraints. isSatisfied asks second before first and
 * returns the first nonzero result, or 0 when neither gives one; prepare runs first, then second.
 * Both parts are parcelled in the order first, second, so the parcel constructor and writeToParcel
 * must stay in step.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable.Creator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class CompositeAudioSource implements Constraint {
    public static final Creator<CompositeAudioSource> CREATOR = new Creator<CompositeAudioSource>() {
        public final CompositeAudioSource createFromParcel(Parcel source) {
            return new CompositeAudioSource(source);
        }

        public final CompositeAudioSource[] newArray(int size) {
            return new CompositeAudioSource[size];
        }
    };
    @Nullable
    private final Constraint first;
    @Nullable
    private final Constraint second;

    protected CompositeAudioSource(Parcel in) {
        // Reads first, then second, mirroring writeToParcel; a part written as null comes back
        // null.
        this.first = (Constraint) in.readParcelable(Constraint.class.getClassLoader());
        this.second = (Constraint) in.readParcelable(Constraint.class.getClassLoader());
    }

    /**
     * Example: second returns 0 and first returns 3, giving 3. If second returns 2, the result is
     * 2 and first is never asked. If both parts are null, the result is 0.
     */
    public final int isSatisfied(@NonNull PlayRequest request) {
        if (this.second != null) {
            int lastConstraint = this.second.isSatisfied(request);
            if (lastConstraint != 0) {
                return lastConstraint;
            }
        }
        if (this.first != null) {
            return this.first.isSatisfied(request);
        }
        return 0;
    }

    public final void prepare(@NonNull Context context) {
        if (this.first != null) {
            this.first.prepare(context);
        }
        if (this.second != null) {
            this.second.prepare(context);
        }
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.first, flags);
        dest.writeParcelable(this.second, flags);
    }

    public CompositeAudioSource(@Nullable Constraint first, @Nullable Constraint second) {
        this.first = first;
        this.second = second;
    }
}
