/*
 * Media route button styled for the player screen. Each of its three constructors chains to the
 * three-argument one, which installs a ChromecastDialogFactory. The overrides give the base class
 * an icon color from a player color resource and icon sizes capped by the player title height.
 */
package com.garlemex.android.ui.widget.chromecast;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.garlemex.utils.ViewUtils;

import deezer.android.app.R;

import unnamed.BaseMediaRouteButton;
import unnamed.ChromecastDialogFactory;

/**
 * Styling for the media route button in the player.
 */
public class PlayerMediaRouteButton extends BaseMediaRouteButton {

    public PlayerMediaRouteButton(Context context) {
        this(context, null);
    }

    public PlayerMediaRouteButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerMediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDialogFactory(new ChromecastDialogFactory());
    }

    @Override
    protected final int getChromecastIconColor(@NonNull Context context) {
        return ContextCompat.getColor(context, R.color.player_chromecast_icon);
    }

    @Override
    protected final int getMaxIconSize(@NonNull Context applicationContext) {
        int heightMaxIconSize =
                applicationContext.getResources().getDimensionPixelSize(R.dimen.player_title_height);

        // The maximum icon size is the smaller of the action bar height and the player title
        // height, so the icon fits both; e.g. an action bar of 56 px and a title of 48 px give 48.
        return Math.min(ViewUtils.getActionBarHeight(applicationContext), heightMaxIconSize);
    }

    @Override
    protected final int getToolbarIconSize(@NonNull Context applicationContext) {
        // The toolbar icon width is likewise capped by the player title height.
        return Math.min(
                applicationContext.getResources().getDimensionPixelSize(R.dimen.toolbar_icon_width),
                applicationContext.getResources().getDimensionPixelSize(R.dimen.player_title_height));
    }

}
