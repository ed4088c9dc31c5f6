/*
 * Carries one purchase's identifiers, payload and numeric flow state, and can be passed as a
 * Parcel. State changes go through setState, which writes the field and then calls the given
 * listener synchronously. A listener that calls setState again therefore nests the next transition
 * on the same call stack. equals and hashCode both cover all five strings and the state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public final class PurchaseInfo implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an array of nulls of the
     * requested length.
     */
    public static final Creator<PurchaseInfo> CREATOR = new Creator<PurchaseInfo>() {
        @Override
        public final PurchaseInfo createFromParcel(Parcel parcel) {
            return new PurchaseInfo(parcel);
        }

        @Override
        public final PurchaseInfo[] newArray(int i) {
            return new PurchaseInfo[i];
        }
    };
    public String extra;
    public String itemId;
    public String payload;
    public String sku;
    public int state;
    /**
     * Package-private, unlike the other strings, yet it is still parceled and compared in equals.
     */
    String token;

    public interface StateListener {
        void onStateChanged(int i);
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. Reordering either side shifts
     * every later value into the wrong field.
     */
    protected PurchaseInfo(Parcel parcel) {
        this.sku = parcel.readString();
        this.payload = parcel.readString();
        this.token = parcel.readString();
        this.itemId = parcel.readString();
        this.extra = parcel.readString();
        this.state = parcel.readInt();
    }

    /**
     * The field is updated before the callback, so a listener that reads state back sees the new
     * value.
     */
    public final void setState(int i, @NonNull StateListener stateListener) {
        this.state = i;
        stateListener.onStateChanged(i);
    }

    public PurchaseInfo() {
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        // Strings are compared null-safely: two nulls match, but a null and a non-null do not.
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            PurchaseInfo purchaseInfo = (PurchaseInfo) obj;
            if (this.state != purchaseInfo.state) {
                return false;
            }
            if (this.sku != null) {
                if (!this.sku.equals(purchaseInfo.sku)) {
                    return false;
                }
            } else if (purchaseInfo.sku != null) {
                return false;
            }
            if (this.payload != null) {
                if (!this.payload.equals(purchaseInfo.payload)) {
                    return false;
                }
            } else if (purchaseInfo.payload != null) {
                return false;
            }
            if (this.token != null) {
                if (!this.token.equals(purchaseInfo.token)) {
                    return false;
                }
            } else if (purchaseInfo.token != null) {
                return false;
            }
            if (this.itemId != null) {
                if (!this.itemId.equals(purchaseInfo.itemId)) {
                    return false;
                }
            } else if (purchaseInfo.itemId != null) {
                return false;
            }
            if (this.extra != null) {
                z = this.extra.equals(purchaseInfo.extra);
            } else if (purchaseInfo.extra != null) {
                z = false;
            }
            return z;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Folds the five strings with the usual 31 multiplier, then adds the state; the if below
        // adds state or zero, which is the same as adding state. Example: all strings null and
        // state 17 give 0 + 17 = 17.
        int hashCode = (((((((((this.sku != null ? this.sku.hashCode() : 0) * 31) + (this.payload != null ? this.payload.hashCode() : 0)) * 31) + (this.token != null ? this.token.hashCode() : 0)) * 31) + (this.itemId != null ? this.itemId.hashCode() : 0)) * 31) + (this.extra != null ? this.extra.hashCode() : 0)) * 31;
        if (this.state != 0) {
            i = this.state;
        }
        return hashCode + i;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.sku);
        parcel.writeString(this.payload);
        parcel.writeString(this.token);
        parcel.writeString(this.itemId);
        parcel.writeString(this.extra);
        parcel.writeInt(this.state);
    }
}
