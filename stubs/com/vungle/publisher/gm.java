package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's gm, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class gm extends dl {
    public gm$a j;
}
