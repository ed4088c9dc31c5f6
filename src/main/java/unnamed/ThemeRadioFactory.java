package unnamed;

/**
 * Creates theme radios by id.
 */
public final class ThemeRadioFactory {
    private ThemeRadioFactory() {
    }

    public static ThemeRadio create(String id) {
        return new ThemeRadio(id);
    }
}
