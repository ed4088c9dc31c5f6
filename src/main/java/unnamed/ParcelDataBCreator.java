/*
 * Parcelable creator that rebuilds a LoginResult from a parcel and allocates LoginResult arrays of
 * the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelDataBCreator implements Parcelable.Creator<LoginResult>
{
    ParcelDataBCreator()
    {
    }

    public final LoginResult createFromParcel(Parcel parcel)
    {
        return new LoginResult(parcel);
    }

    public final LoginResult[] newArray(int n)
    {
        return new LoginResult[n];
    }
}
