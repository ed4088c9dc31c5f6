package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's AdPresenter2, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdPresenter2 extends AdBase2 {
    public AdPresenterListener adPresenterListener;
}
