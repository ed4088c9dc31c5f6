package unnamed;

import deezer.android.app.R;

/**
 * The telco screen's last page when the offer is active: the user's licence now gives music on demand.
 */
public final class TelcoSuccessAssocOnlineFragment extends TelcoSuccessFragment {
    /** The screen that the page closes. */
    public interface Listener extends TelcoSuccessFragment.Listener {
    }

    @Override
    protected final CharSequence getText(String operatorName) {
        return getString(R.string.telco_success_online, operatorName);
    }
}
