package com.vungle.publisher.env;

/**
 * Stand-in for the ad SDK's WrapperFramework, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class WrapperFramework {
}
