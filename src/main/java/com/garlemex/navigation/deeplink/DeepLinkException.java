package com.garlemex.navigation.deeplink;

/** A link that the app can't open. */
public class DeepLinkException extends Exception {
    public DeepLinkException(String message) {
        super(message);
    }
}
