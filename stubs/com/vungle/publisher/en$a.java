package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's en$a, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class en$a extends jp$a {
    public Provider<en> a;
    public gh$a b;
}
