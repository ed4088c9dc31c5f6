package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelDataBCreator implements Parcelable.Creator<ParcelDataB>
{
    ParcelDataBCreator()
    {
    }

    /**
     * Rebuilds the object from the parcel that was written for it.
     */
    public final ParcelDataB createFromParcel(Parcel parcel)
    {
        return new ParcelDataB(parcel);
    }

    public final ParcelDataB[] newArray(int n)
    {
        // Returns an array of n nulls, as the Creator contract requires.
        return new ParcelDataB[n];
    }
}
