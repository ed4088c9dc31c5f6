/*
 * Parcelable creator that rebuilds an EmailCheckResult from a parcel and allocates
 * EmailCheckResult arrays of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelDataDCreator implements Parcelable.Creator<EmailCheckResult>
{
    ParcelDataDCreator()
    {
    }

    public final EmailCheckResult createFromParcel(Parcel parcel)
    {
        return new EmailCheckResult(parcel);
    }

    public final EmailCheckResult[] newArray(int n)
    {
        return new EmailCheckResult[n];
    }
}
