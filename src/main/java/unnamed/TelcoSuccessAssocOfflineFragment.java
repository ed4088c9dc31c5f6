package unnamed;

import deezer.android.app.R;

/**
 * The telco screen's last page when the operator's line is linked but the user's licence gives no music
 * on demand yet.
 */
public final class TelcoSuccessAssocOfflineFragment extends TelcoSuccessFragment {
    /** The screen that the page closes. */
    public interface Listener extends TelcoSuccessFragment.Listener {
    }

    @Override
    protected final CharSequence getText(String operatorName) {
        return getString(R.string.telco_success_offline, operatorName);
    }
}
