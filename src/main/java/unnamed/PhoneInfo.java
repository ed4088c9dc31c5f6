package unnamed;

import java.util.Locale;

/**
 * A phone number that the user gave: its country calling code and the number in that country; it
 * is the account that an activation code is asked for, in the device's locale.
 */
public final class PhoneInfo extends ActivationParams {
    public final String countryCode;
    public final String number;

    public PhoneInfo(String countryCode, String number) {
        this.countryCode = countryCode;
        this.number = number;
        this.accountId = getNumber();
        this.locale = Locale.getDefault().toString();
    }

    /** The number in international form, such as +33612345678; null when none was given. */
    public final String getNumber() {
        return this.number.isEmpty() ? null : "+" + this.countryCode + this.number.replaceFirst("^0+", "");
    }
}
