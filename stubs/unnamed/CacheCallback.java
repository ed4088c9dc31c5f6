/*
 * Stand-in for Facebook Audience Network's media cache callback (the ad SDK can't be had here):
 * told when an ad's media are loaded.
 */
package unnamed;

public interface CacheCallback {
    void a();
}
