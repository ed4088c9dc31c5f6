package unnamed;

/**
 * A phone number that the user gave: its country calling code and the number in that country.
 */
public final class PhoneInfo {
    public final String countryCode;
    public final String number;

    public PhoneInfo(String countryCode, String number) {
        this.countryCode = countryCode;
        this.number = number;
    }

    /** The number in international form, such as +33612345678. */
    public final String getNumber() {
        return "+" + this.countryCode + this.number.replaceFirst("^0+", "");
    }
}
