/*
 * Renders the home tab from a page bundled as the raw resource prototype_dynamic_page.
 * createScreenController builds a HomeTabPagePresenter from that source, the label "proto", the
 * intent extras, the repositories and the app config. The presenter is kept so that
 * getToolbarController can hand out its toolbar controller.
 */
package com.garlemex.android.ui.prototypes.home;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import deezer.android.app.R;

import unnamed.AppContainer;
import unnamed.ControllerActivity;
import unnamed.HomeTabPagePresenter;
import unnamed.RawResourcePageSource;
import unnamed.ScreenController;
import unnamed.DefaultStateHolder;
import unnamed.StateHolder;
import unnamed.ToolbarController;

/**
 * This activity is used to prototype the Home page rendering from a bundled dynamic page.
 */
public class PrototypeHomeActivity extends ControllerActivity {

    private StateHolder stateHolder = new DefaultStateHolder();

    /**
     * Null until createScreenController runs; getToolbarController returns null in that case.
     */
    private HomeTabPagePresenter pageController;

    @NonNull
    @Override
    public StateHolder getStateHolder() {
        return this.stateHolder;
    }

    @Override
    public void onFragmentAttached(Fragment f) {
        // Only delegates to the superclass.
        super.onFragmentAttached(f);
    }

    @Nullable
    @Override
    protected ScreenController createScreenController(boolean b) {
        // Creates a new presenter on every call, whatever the flag, and replaces the one kept
        // before.
        pageController = new HomeTabPagePresenter(new RawResourcePageSource(R.raw.prototype_dynamic_page),
                "proto",
                getIntent().getExtras(),
                getRepositories(),
                AppContainer.get(this).getAppConfig());
        return pageController;
    }

    @Nullable
    @Override
    protected ToolbarController getToolbarController() {
        return (pageController != null ? pageController.getToolbarController() : null);
    }
}
