package com.inmobi.ads;

/**
 * Carries the controller whose show attempt failed.
 */
final class ShowAdException extends Exception {
    final InterstitialAdController controller;

    public ShowAdException(InterstitialAdController controller, String message) {
        super(message);
        this.controller = controller;
    }

    /** A request that the request handler refused before it reached any controller. */
    static final class owner extends Exception {
        owner(String message) {
            super(message);
        }
    }
}
