/*
 * Stand-in for Facebook Audience Network's ad controller settings (the ad SDK can't be had here):
 * whether the controller logs the ad's impressions itself (a()), whether clicks go with the ad's
 * token (b()) and the token (c()), and what is done once the ad is done with (d()).
 */
package unnamed;

public abstract class AdControllerHandler {
    public abstract boolean a();

    public boolean b() {
        return false;
    }

    public String c() {
        return null;
    }

    /** Nothing more is to be done by default. */
    public void d() {
    }
}
