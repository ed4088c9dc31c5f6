/*
 * Parcelable record that adds a Resource<Product> to the common fields of ParcelableRecord. The
 * Parcel constructor reads the base fields first and then content, matching the order in which
 * writeToParcel writes them. CREATOR lets Android rebuild instances and arrays from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableProduct extends ParcelableRecord {
    public static final Parcelable.Creator<ParcelableProduct> CREATOR = new Parcelable.Creator<ParcelableProduct>() {
        @Override
        public final ParcelableProduct createFromParcel(Parcel source) {
            return new ParcelableProduct(source);
        }

        @Override
        public final ParcelableProduct[] newArray(int size) {
            return new ParcelableProduct[size];
        }
    };
    public Resource<Product> content;

    public ParcelableProduct() {
    }

    public ParcelableProduct(Parcel in) {
        super(in);
        // Resource's class loader is passed so that readParcelable can resolve the class of the
        // nested object.
        this.content = in.readParcelable(Resource.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.content, flags);
    }
}
