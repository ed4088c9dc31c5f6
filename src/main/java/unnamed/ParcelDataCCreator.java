package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelDataCCreator implements Parcelable.Creator<ParcelDataC>
{
    ParcelDataCCreator()
    {
    }

    /**
     * Rebuilds the object from the parcel that was written for it.
     */
    public final ParcelDataC createFromParcel(Parcel parcel)
    {
        return new ParcelDataC(parcel);
    }

    public final ParcelDataC[] newArray(int n)
    {
        // Returns an array of n nulls, as the Creator contract requires.
        return new ParcelDataC[n];
    }
}
