package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * Message telling whether back navigation from an Activity must be blocked.
 */
public class BackBlockMessage implements Parcelable {

    /**
     * Creates instances from a parcel.
     */
    public static final Parcelable.Creator<BackBlockMessage> CREATOR = new Parcelable.Creator<BackBlockMessage>() {
        // Reads fields in the same order writeToParcel writes them.
        @Override
        public BackBlockMessage createFromParcel(Parcel source) {
            return new BackBlockMessage(source);
        }

        @Override
        public BackBlockMessage[] newArray(int size) {
            return new BackBlockMessage[size];
        }
    };

    /**
     * The message to display when navigation is blocked
     */
    @Nullable
    public final String message;

    /**
     * Should navigation be blocked or not
     */
    public final boolean isBackBlocked;

    /**
     * @param in the parcel to read from.
     */
    private BackBlockMessage(final Parcel in) {
        // Reads the string, then the int; only the value 1 counts as blocked.
        this(in.readString(), in.readInt() == 1);
    }

    /**
     * @param message       the message
     * @param isBackBlocked the state of the blockade for the back navigation
     */
    public BackBlockMessage(@Nullable final String message, final boolean isBackBlocked) {
        this.message = message;
        this.isBackBlocked = isBackBlocked;
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors.
        return 0;
    }

    public String toString() {
        return BackBlockMessage.class.getSimpleName() + " { message : " + message + ", isBackBlocked : " + isBackBlocked + "}";
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(message);
        // Booleans are written as 1 or 0 to match the reading constructor.
        dest.writeInt(isBackBlocked ? 1 : 0);
    }
}
