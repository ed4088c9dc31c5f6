package unnamed;

import android.text.InputType;

import deezer.android.app.R;

/**
 * The telco screen's page that asks for the phone number of the operator's line, which the code
 * is sent to by SMS.
 */
public final class TelcoPhoneNumberFragment extends TelcoFieldFragment {
    /** The screen that takes the phone number. */
    public interface Listener {
        void logPhone(String phone);
    }

    @Override
    protected final CharSequence getTitle(String operatorName) {
        return getString(R.string.telco_phone_title, operatorName);
    }

    @Override
    protected final int getInputType() {
        return InputType.TYPE_CLASS_PHONE;
    }

    @Override
    protected final void onSend(String value) {
        ((Listener) getActivity()).logPhone(value);
    }
}
