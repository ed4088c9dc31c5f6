/*
 * Stand-in for Facebook Audience Network's adapter event listener (the ad SDK can't be had here):
 * a network ad's events: shown (a()), loaded, touched at a point, clicked (b()).
 */
package unnamed;

import com.facebook.ads.m$c;

public interface AdapterEventListener {
    void a();

    void a(NativeAdAdapter ad);

    void a(NativeAdAdapter ad, m$c point);

    void b();
}
