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
}
