/*
 * Parcelable creator that rebuilds a ParcelableResult from a parcel and allocates ParcelableResult
 * arrays of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelDataCCreator implements Parcelable.Creator<ParcelableResult>
{
    ParcelDataCCreator()
    {
    }

    public final ParcelableResult createFromParcel(Parcel parcel)
    {
        return new ParcelableResult(parcel);
    }

    public final ParcelableResult[] newArray(int n)
    {
        return new ParcelableResult[n];
    }
}
