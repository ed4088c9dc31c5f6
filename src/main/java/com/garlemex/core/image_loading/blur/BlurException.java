package com.garlemex.core.image_loading.blur;

/**
 * A blur that could not be made, such as on a device that has none.
 */
public class BlurException extends Exception {

    public BlurException(String message) {
        super(message);
    }
}
