/*
 * PlayRequest built from an ordered array of PlayRequests. Every metadata getter answers from a
 * primary request: the first element, or a NullSource when the array is empty. resolve turns all
 * elements into Steps and joins their constraints, and the shuffle flag picks whether those Steps
 * go into a ChainedStep or a StepGroup. The parcel holds the flag, the count and each request;
 * primary is transient and recomputed by both constructors.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable.Creator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class CompositeTrack implements PlayRequest {
    public static final Creator<CompositeTrack> CREATOR = new Creator<CompositeTrack>() {
        public final CompositeTrack createFromParcel(Parcel source) {
            return new CompositeTrack(source);
        }

        public final CompositeTrack[] newArray(int size) {
            return new CompositeTrack[size];
        }
    };

    /**
     * Only instances rebuilt from a parcel can hold true here; the varargs constructor always
     * stores false.
     */
    private final boolean isShuffled;
    @NonNull
    final PlayRequest[] tracks;
    /**
     * Not written to the parcel; each constructor derives it from tracks, so tracks[0] decides
     * what every getter reports.
     */
    @NonNull
    private final transient PlayRequest primary;

    protected CompositeTrack(Parcel in) {
        boolean z;
        if (in.readInt() != 0) {
            z = true;
        } else {
            z = false;
        }
        this.isShuffled = z;
        // The count written by writeToParcel sizes the array and drives the read loop, so elements
        // keep their written order.
        int size = in.readInt();
        this.tracks = new PlayRequest[size];
        for (int i = 0; i < size; i++) {
            this.tracks[i] = (PlayRequest) in.readParcelable(PlayRequest.class.getClassLoader());
        }
        if (size == 0) {
            this.primary = new NullSource();
        } else {
            this.primary = this.tracks[0];
        }
    }

    public CompositeTrack(@NonNull PlayRequest... tracks) {
        // Forwards to the private overload. The extra byte only gives that overload a distinct
        // signature, since PlayRequest... and PlayRequest[] are the same parameter type.
        this(tracks, (byte) 0);
    }

    private CompositeTrack(@NonNull PlayRequest[] tracks, byte dummy) {
        this.tracks = tracks;
        if (this.tracks.length == 0) {
            this.primary = new NullSource();
        } else {
            this.primary = this.tracks[0];
        }
        this.isShuffled = false;
    }

    @NonNull
    public final Step resolve(@NonNull Context context) {
        Step[] steps;
        Constraint[] constraints;
        int i;

        // Shuffled path: each track is resolved in array order, and steps[i] and constraints[i]
        // stay aligned by index before both go into a ChainedStep. An empty tracks array yields
        // empty arrays.
        if (this.isShuffled) {
            steps = new Step[tracks.length];
            constraints = new Constraint[tracks.length];
            for (i = 0; i < tracks.length; i++) {
                steps[i] = tracks[i].resolve(context);
                constraints[i] = steps[i].getConstraint();
            }
            return new ChainedStep(this, new CompositeConstraint(constraints), steps);
        }

        // Unshuffled path does the same resolution but wraps the Steps in a StepGroup.
        steps = new Step[tracks.length];
        constraints = new Constraint[tracks.length];
        for (i = 0; i < tracks.length; i++) {
            steps[i] = tracks[i].resolve(context);
            constraints[i] = steps[i].getConstraint();
        }
        return new StepGroup(this, new CompositeConstraint(constraints), steps);
    }

    @Nullable
    public final String getName() {
        // This and every getter below delegate to primary; for an empty array, NullSource supplies
        // the answers.
        return this.primary.getName();
    }

    @NonNull
    public final String getContentId() {
        return this.primary.getContentId();
    }

    @NonNull
    public final PlayableItem.ContextType getListenContext() {
        return this.primary.getListenContext();
    }

    @Nullable
    public final String getSubtitle() {
        return this.primary.getSubtitle();
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean isOffline() {
        return this.primary.isOffline();
    }

    public final boolean isLiked() {
        return this.primary.isLiked();
    }

    @NonNull
    public final PlayableItem.ContainerType getContainerType() {
        return this.primary.getContainerType();
    }

    @NonNull
    public final PlayableItem getTrack() {
        return this.primary.getTrack();
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // Layout: the shuffle flag as int 1 or 0, then the length, then each request. This must
        // match the read order in the parcel constructor.
        dest.writeInt(this.isShuffled ? 1 : 0);
        dest.writeInt(this.tracks.length);
        for (PlayRequest track : this.tracks) {
            dest.writeParcelable(track, flags);
        }
    }
}
