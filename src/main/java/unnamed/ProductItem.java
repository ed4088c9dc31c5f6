package unnamed;

/**
 * A country that a phone number may be from: its code, its name and its calling code.
 */
public final class ProductItem implements Product {
    public String code;
    public String name;
    public String phoneCode;

    @Override
    public final String getCode() {
        return this.code;
    }
}
