package unnamed;

import android.text.InputType;

import deezer.android.app.R;

/**
 * The telco screen's page that asks for the code: the one that the operator gave (argument
 * "codeType" CODE_ONLY), or the one sent for the status "codeReceivedBy" (2 by SMS, 3 by e-mail;
 * a negative status: the code given was wrong, which the page says).
 */
public final class TelcoValidateCodeFragment extends TelcoFieldFragment {
    public enum CodeType {
        CODE_ONLY, STANDARD
    }

    /** The screen that checks the code. */
    public interface Listener {
        void sendCode(String code);
    }

    @Override
    protected final CharSequence getTitle(String operatorName) {
        if (getArguments().getSerializable("codeType") == CodeType.CODE_ONLY) {
            return getString(R.string.telco_code_only_title, operatorName);
        }
        int reason = getArguments().getInt("codeReceivedBy");
        if (reason < 0) {
            return getString(R.string.telco_code_wrong);
        }
        return getString(reason == 3 ? R.string.telco_code_email_title : R.string.telco_code_sms_title);
    }

    @Override
    protected final int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    protected final void onSend(String value) {
        ((Listener) getActivity()).sendCode(value);
    }
}
