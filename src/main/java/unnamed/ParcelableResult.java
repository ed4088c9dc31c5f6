package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The outcome of an activation code request: ParcelableRecord's fields, and the content that the
 * request answered, written after them in the parcel.
 */
public final class ParcelableResult extends ParcelableRecord {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelDataCCreator();
    public String content;

    public ParcelableResult() {
    }

    /** The result of a login: the access token that the API gave. */
    public ParcelableResult(ArlResponse response) {
        this.content = response.mARL;
    }

    ParcelableResult(Parcel in) {
        super(in);
        this.content = in.readString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
    }
}
