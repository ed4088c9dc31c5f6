package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The countries that a phone number may be from, with the selected one: the region's at first.
 */
public final class ProductList extends Resource<Product> {
    public static final Parcelable.Creator<ProductList> CREATOR = new Parcelable.Creator<ProductList>() {
        @Override
        public final ProductList createFromParcel(Parcel source) {
            List<ProductItem> items = new ArrayList<>();
            int count = source.readInt();
            for (int i = 0; i < count; i++) {
                ProductItem item = new ProductItem();
                item.code = source.readString();
                item.name = source.readString();
                item.phoneCode = source.readString();
                items.add(item);
            }
            return new ProductList(items, source.readString());
        }

        @Override
        public final ProductList[] newArray(int size) {
            return new ProductList[size];
        }
    };
    public final List<ProductItem> items;
    public String selected;

    public ProductList(List<ProductItem> items, String region) {
        this.items = items;
        this.selected = region;
    }

    @Override
    public final void setSelected(String code) {
        this.selected = code;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.items.size());
        for (ProductItem item : this.items) {
            dest.writeString(item.code);
            dest.writeString(item.name);
            dest.writeString(item.phoneCode);
        }
        dest.writeString(this.selected);
    }
}
