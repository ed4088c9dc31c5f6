package unnamed;

import org.json.JSONObject;

/**
 * The texts of the trial end modal as the API gives them: title, caption and the labels of its
 * two calls to action.
 */
public final class TrialEnd {
    public String mTitle;
    public String mCaption;
    public LabelsCta mLabelsCta = new LabelsCta();

    public static final class LabelsCta {
        public String mCtaPrimary;
        public String mCtaSecondary;
    }

    /** The texts of the API's "trial_end" object, or null when there is none. */
    static TrialEnd from(JSONObject json) {
        if (json == null) {
            return null;
        }
        TrialEnd trialEnd = new TrialEnd();
        trialEnd.mTitle = json.optString("title");
        trialEnd.mCaption = json.optString("caption");
        JSONObject labels = json.optJSONObject("labels_cta");
        if (labels != null) {
            trialEnd.mLabelsCta.mCtaPrimary = labels.optString("cta_primary");
            trialEnd.mLabelsCta.mCtaSecondary = labels.optString("cta_secondary");
        }
        return trialEnd;
    }
}
