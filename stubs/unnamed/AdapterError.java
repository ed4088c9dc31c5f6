/*
 * Stand-in for Facebook Audience Network's adapter error (the ad SDK can't be had here): the error
 * that an ad's load gave.
 */
package unnamed;

import com.facebook.ads.AdError;

public class AdapterError {
    private final AdError error;

    public AdapterError(AdError error) {
        this.error = error;
    }

    public AdError getError() {
        return this.error;
    }
}
