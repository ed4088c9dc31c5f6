package unnamed;

/**
 * The API's answer to a login: the user's access token (ARL), empty when none was given.
 */
public final class ArlResponse {
    public String mARL;
}
