package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's gm$a, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class gm$a extends dl$a {
    public pn a;
    public pv b;
    public Provider<gm> c;
}
