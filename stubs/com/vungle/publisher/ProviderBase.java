package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's ProviderBase, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public abstract class ProviderBase {
    protected Object primarySettingsController() {
        throw new UnsupportedOperationException(getClass().getName() + " gives no primarySettingsController");
    }

    protected Object secondarySettingsController() {
        throw new UnsupportedOperationException(getClass().getName() + " gives no secondarySettingsController");
    }

    protected Object primarySessionController() {
        throw new UnsupportedOperationException(getClass().getName() + " gives no primarySessionController");
    }

    protected Object secondarySessionController() {
        throw new UnsupportedOperationException(getClass().getName() + " gives no secondarySessionController");
    }

    protected Object createAltRequest() {
        throw new UnsupportedOperationException(getClass().getName() + " gives no createAltRequest");
    }

    protected Object createExtendedAdRequest() {
        throw new UnsupportedOperationException(getClass().getName() + " gives no createExtendedAdRequest");
    }

    protected Object createVideoAdRequest() {
        throw new UnsupportedOperationException(getClass().getName() + " gives no createVideoAdRequest");
    }

    protected Object createRendererAdRequest() {
        throw new UnsupportedOperationException(getClass().getName() + " gives no createRendererAdRequest");
    }
}
