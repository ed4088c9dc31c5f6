package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's gh$a, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class gh$a {
    public Provider<gh> a;
}
