package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tracked event: its name and its parameters.
 */
public final class Event implements LogSource, Parcelable {
    public final String name;
    public final JSONObject params;

    /** The trial end modal's texts and the supported-by-ads pages' texts, when the event carries the API's trial end data. */
    public final TrialEnd mTrialEnd;
    public final TrialEndData mSupportedByAdsModel;

    public Event(String name, JSONObject params) {
        this.name = name;
        this.params = params;
        this.mTrialEnd = TrialEnd.from(params.optJSONObject("trial_end"));
        this.mSupportedByAdsModel = TrialEndData.from(params.optJSONObject("supported_by_ads"));
    }

    /** The channel that the event is stored and sent in: its name. */
    @Override
    public final String getChannel() {
        return this.name;
    }

    @Override
    public final String getLogData(long minSize, boolean padIfSmaller) {
        return this.params.toString();
    }

    public static final Parcelable.Creator<Event> CREATOR = new EventCreator();

    /** Reads the event that writeToParcel wrote. */
    Event(Parcel parcel) {
        this.name = parcel.readString();
        JSONObject params;
        try {
            params = new JSONObject(parcel.readString());
        } catch (JSONException e) {
            ErrorReporter.report(e);
            params = new JSONObject();
        }
        this.params = params;
        this.mTrialEnd = TrialEnd.from(params.optJSONObject("trial_end"));
        this.mSupportedByAdsModel = TrialEndData.from(params.optJSONObject("supported_by_ads"));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.params.toString());
    }
}
