/*
 * A checked exception that carries the controller whose state caused the failure, along with a
 * message.
 */
package com.inmobi.ads;

final class AdStateException extends Exception {
    final InterstitialAdController controller;

    public AdStateException(InterstitialAdController controller, String message) {
        super(message);
        this.controller = controller;
    }
}
