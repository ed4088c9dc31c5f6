package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's en, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class en extends dl {
    public eo$a c;
    public en$a d;
}
