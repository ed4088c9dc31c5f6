package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's cj$a, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class cj$a extends dl$a {
    public ql a;
    public agt b;
}
