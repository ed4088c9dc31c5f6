package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's AdPresenter, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdPresenter {
    public AppContext context;
    public AdPresenterListener listener;
}
