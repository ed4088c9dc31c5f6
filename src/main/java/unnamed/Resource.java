package unnamed;

import android.os.Parcelable;

/**
 * A list of products sent in parcels, one of which may be selected by its code.
 */
public abstract class Resource<T extends Product> implements Parcelable {
    public abstract void setSelected(String code);
}
