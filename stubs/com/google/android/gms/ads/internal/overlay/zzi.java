/*
 * Stand-in for Google Play services' ad video listener (Play services can't be had here): what an
 * ad's video view tells as it plays.
 */
package com.google.android.gms.ads.internal.overlay;

public interface zzi {
    /** Prepared. */
    void a();

    /** Playing. */
    void b();

    /** Paused. */
    void c();

    /** Ended or stopped. */
    void d();

    /** First frame shown. */
    void e();

    /** Completed. */
    void f();

    /** Failed, with what and the extra. */
    void a(String what, String extra);

    /** The video's size. */
    void a(int width, int height);
}
