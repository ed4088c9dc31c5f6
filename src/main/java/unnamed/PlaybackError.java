/*
 * Parcelable record of a playback failure, taken from an exception. It keeps the exception's
 * simple and full class names, its message, the simple class name of any cause, the track and a
 * fatal flag. The parcel constructor reads the fields in the order writeToParcel writes them. The
 * no-arg constructor fills each name field with "NO_ERROR", with no track and a fatal flag of
 * false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class PlaybackError implements Parcelable {

    @NonNull
    public final String errorType;
    @NonNull
    public final String errorMessage;
    @NonNull
    public final String errorClassName;
    @Nullable
    public final QueueEntry track;
    @NonNull
    public final String causeType;
    public final boolean fatal;

    public PlaybackError(@Nullable QueueEntry track, @NonNull Exception ex, boolean fatal) {
        this.track = track;
        this.errorType = ex.getClass().getSimpleName();
        final Throwable cause = ex.getCause();
        if (cause != null) {
            this.causeType = cause.getClass().getSimpleName();
        } else {
            // An exception without a cause stores an empty string, so causeType is set in both
            // branches.
            this.causeType = "";
        }
        this.errorMessage = ex.getMessage();
        this.errorClassName = ex.getClass().getName();
        this.fatal = fatal;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: track, type, message, class name,
     * cause, then the flag byte. Changing one side alone misreads every later field.
     */
    protected PlaybackError(Parcel in) {
        track = in.readParcelable(QueueEntry.class.getClassLoader());
        errorType = in.readString();
        errorMessage = in.readString();
        errorClassName = in.readString();
        causeType = in.readString();
        // Any nonzero byte reads as fatal; writeToParcel writes 1 or 0.
        fatal = in.readByte() != 0;
    }

    public PlaybackError() {
        track = null;
        errorType = "NO_ERROR";
        causeType = "";
        errorMessage = "NO_ERROR";
        errorClassName = "NO_ERROR";
        fatal = false;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(track, flags);
        dest.writeString(errorType);
        dest.writeString(errorMessage);
        dest.writeString(errorClassName);
        dest.writeString(causeType);
        dest.writeByte((byte) (fatal ? 1 : 0));
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PlaybackError> CREATOR = new Parcelable.Creator<PlaybackError>() {
        @Override
        public final PlaybackError createFromParcel(Parcel in) {
            return new PlaybackError(in);
        }

        @Override
        public final PlaybackError[] newArray(int size) {
            return new PlaybackError[size];
        }
    };
}
