package unnamed;

import android.text.InputType;

import deezer.android.app.R;

/**
 * The telco screen's page that asks for the e-mail address that the code is sent to.
 */
public final class TelcoEmailFragment extends TelcoFieldFragment {
    /** The screen that takes the e-mail address. */
    public interface Listener {
        void logEmail(String email);
    }

    @Override
    protected final CharSequence getTitle(String operatorName) {
        return getString(R.string.telco_email_title, operatorName);
    }

    @Override
    protected final int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    }

    @Override
    protected final void onSend(String value) {
        ((Listener) getActivity()).logEmail(value);
    }
}
