/*
 * Contains UncaughtSpongeException, an unchecked wrapper that keeps a SpongeExceptions as its
 * cause under a fixed message, so that error can be thrown where only runtime exceptions are
 * allowed.
 */
package com.garlemex.core.api.sponge;

import com.garlemex.core.sponge.exceptions.SpongeExceptions;

public final class DZRxPlugins {

    /**
     * Internal wrapper exception for signalling uncaught SpongeExceptions.
     **/
    static class UncaughtSpongeException extends RuntimeException {
        public UncaughtSpongeException(SpongeExceptions exception) {
            super("Uncaught SpongeExceptions", exception);
        }
    }
}
