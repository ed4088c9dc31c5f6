/*
 * Parcelable creator that rebuilds an Event from a parcel and allocates Event arrays of a
 * requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class EventCreator implements Parcelable.Creator<Event>
{
    EventCreator()
    {
    }

    public final Event createFromParcel(Parcel parcel)
    {
        return new Event(parcel);
    }

    public final Event[] newArray(int n)
    {
        return new Event[n];
    }
}
