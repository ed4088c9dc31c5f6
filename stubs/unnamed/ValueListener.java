/*
 * Stand-in for Facebook Audience Network's value listener (the ad SDK can't be had here): told a
 * new value (a video ad's volume).
 */
package unnamed;

public interface ValueListener {
    void a(int value);
}
