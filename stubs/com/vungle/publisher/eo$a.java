package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's eo$a, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class eo$a extends cj$a {
    public javax.inject.Provider<String> c;
    public ep$a e;
    public jp$b f;
    public javax.inject.Provider<eo> g;
    public en$a h;
    public bt i;
    public eu$a j;
    public ds$a k;
    public ft$a l;
}
