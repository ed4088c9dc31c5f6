/*
 * Stand-in for Facebook Audience Network's ad stages (the ad SDK can't be had here).
 */
package unnamed;

public enum AdStage {
    REQUESTED, LOADED
}
