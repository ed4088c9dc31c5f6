/*
 * Base for parcelable records. The protected Parcel constructor must read sortOrder, selected and
 * title in the same order that writeToParcel writes them, and subclasses append their own fields
 * after these.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableRecord implements Parcelable {
    public int       sortOrder;
    public boolean   selected;
    public String    title;
    public ErrorConverter extra;

    public ParcelableRecord() {
    }

    protected ParcelableRecord(Parcel in) {
        this.sortOrder = in.readInt();
        // The boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        this.selected = in.readByte() != 0;
        this.title = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sortOrder);
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeString(this.title);
    }
}
