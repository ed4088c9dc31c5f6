package com.garlemex.android.appwidget;

import unnamed.BaseWidgetProvider;

/**
 * The playlist shortcut widget: it opens the playlist that its configure screen stored when it
 * was placed.
 */
public class PlaylistWidgetProvider extends BaseWidgetProvider {
    @Override
    protected final String getWidgetType() {
        return "widget_type_playlist";
    }

    @Override
    protected final String getWidgetKeyPrefix() {
        return "appWidgetId_playlist_";
    }
}
