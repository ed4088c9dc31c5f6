package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The supported-by-ads pages' texts that the API gives with the trial end, one per page.
 */
public final class TrialEndData implements Parcelable {
    public static final Parcelable.Creator<TrialEndData> CREATOR = new Parcelable.Creator<TrialEndData>() {
        @Override
        public final TrialEndData createFromParcel(Parcel source) {
            return new TrialEndData(source.createStringArray());
        }

        @Override
        public final TrialEndData[] newArray(int size) {
            return new TrialEndData[size];
        }
    };
    public final String[] pageTexts;

    public TrialEndData(String[] pageTexts) {
        this.pageTexts = pageTexts;
    }

    /** The texts of the API's "supported_by_ads" object, or null when there is none. */
    static TrialEndData from(JSONObject json) {
        JSONArray pages = json == null ? null : json.optJSONArray("pages");
        if (pages == null) {
            return null;
        }
        String[] texts = new String[pages.length()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = pages.optString(i);
        }
        return new TrialEndData(texts);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(this.pageTexts);
    }
}
