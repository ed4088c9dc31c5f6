package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's AdPresenterListener, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdPresenterListener extends AdBaseListener {
    public AppContext context;
    public Provider<AdPresenter> presenter;
    public Provider<AdPresenter2> adPresenter;
    public DownloadListener downloadListener;
    public ImageListener imageListener;
    public JsBridgeListener jsBridgeListener;
}
