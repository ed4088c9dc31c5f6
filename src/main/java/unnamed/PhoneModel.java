package unnamed;

/**
 * The phone number field of the login page: the countries that a number may be from (with their
 * calling codes, once loaded) and the country picked; its listener shows it anew on each change.
 */
public final class PhoneModel {
    /** Told of each change of the model. */
    public interface Listener {
        void onPhoneModelChanged(PhoneModel model);
    }

    private final Listener listener;
    public Resource<Product> countryCodes;
    private String countryCode;

    public PhoneModel(Listener listener, String countryCode) {
        this.listener = listener;
        this.countryCode = countryCode;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        if (this.countryCodes != null) {
            this.countryCodes.setSelected(countryCode);
        }
    }

    /** The calling code of the country picked, or "" while the countries are not loaded. */
    public final String getCallingCode() {
        if (this.countryCodes instanceof ProductList) {
            for (ProductItem item : ((ProductList) this.countryCodes).items) {
                if (item.code.equals(this.countryCode)) {
                    return item.phoneCode;
                }
            }
        }
        return "";
    }

    public final void notifyChanged() {
        this.listener.onPhoneModelChanged(this);
    }
}
