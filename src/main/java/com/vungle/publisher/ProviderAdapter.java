/*
 * Bridges a ControllerHolder to ProviderBase. Each hook calls get() on the holder's settings or
 * session provider at the moment it is asked and casts the result to Controller, so both the
 * primary and secondary hook of one kind resolve through the same provider.
 */
package com.vungle.publisher;

public final class ProviderAdapter extends ProviderBase {
    final ControllerHolder outer;

    public ProviderAdapter(ControllerHolder outer) {
        this.outer = outer;
    }

    @Override
    protected final Object primarySettingsController() {
        // The cast throws ClassCastException if the object the provider returns is not a
        // Controller.
        return (Controller) ((ControllerHolder) outer).settings.get();
    }

    @Override
    protected final Object secondarySettingsController() {
        return (Controller) ((ControllerHolder) outer).settings.get();
    }

    @Override
    protected final Object primarySessionController() {
        return (Controller) ((ControllerHolder) outer).session.get();
    }

    @Override
    protected final Object secondarySessionController() {
        return (Controller) ((ControllerHolder) outer).session.get();
    }
}
