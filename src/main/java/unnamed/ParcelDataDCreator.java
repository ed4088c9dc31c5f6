package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelDataDCreator implements Parcelable.Creator<ParcelDataD>
{
    ParcelDataDCreator()
    {
    }

    /**
     * Rebuilds the object from the parcel that was written for it.
     */
    public final ParcelDataD createFromParcel(Parcel parcel)
    {
        return new ParcelDataD(parcel);
    }

    public final ParcelDataD[] newArray(int n)
    {
        // Returns an array of n nulls, as the Creator contract requires.
        return new ParcelDataD[n];
    }
}
