package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's j$a, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class j$a {
}
