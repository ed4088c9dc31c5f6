package unnamed;

/**
 * What the session keeps beside its user: the id of the account that logged in (whose profiles the
 * session may switch to) and the picture of the profile in use.
 */
public final class LicencePreferences {
    public String sessionLoginId;
    public String profileMd5;

    LicencePreferences() {
    }
}
