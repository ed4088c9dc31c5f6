package com.vungle.publisher;

import android.view.View;

/**
 * Stand-in for the ad SDK's CloseButton, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class CloseButton {
    public View view;

    public void setCloseVisibility(CloseVisibility visibility) {
        view.setVisibility(visibility == CloseVisibility.VISIBLE ? View.VISIBLE : View.GONE);
    }
}
