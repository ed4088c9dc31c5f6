package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's eo$a, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class eo$a extends cj$a {
    public Provider<String> c;
    public ep$a e;
    public jp$b f;
    public Provider<eo> g;
    public en$a h;
    public bt i;
    public eu$a j;
    public ds$a k;
    public ft$a l;
}
