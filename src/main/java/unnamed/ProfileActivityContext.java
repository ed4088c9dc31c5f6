package unnamed;

/**
 * What a profile page's intent tells besides its user: where the page was opened from.
 */
public final class ProfileActivityContext {
    public final String origin;

    public ProfileActivityContext(String origin) {
        this.origin = origin;
    }
}
