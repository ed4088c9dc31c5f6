/*
 * Home-screen widget provider that asks the jukebox service to refresh its widgets whenever
 * widgets are updated or deleted. Both callbacks build the same explicit intent to the service,
 * limited to the service's package and carrying the update-widget action, then start the service.
 * The widget ids are never forwarded to the service.
 */
package com.garlemex.core.jukebox.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.garlemex.core.jukebox.JukeboxService;

/**
 * Jukebox home-widget.
 */
public class JukeboxWidgetProvider extends AppWidgetProvider {

    @Override public void onDeleted(Context context, int[] appWidgetIds) {

        super.onDeleted(context, appWidgetIds);

        Intent intent = new Intent(context.getApplicationContext(), JukeboxService.class);
        intent.setPackage(JukeboxService.class.getPackage().getName());
        intent.setAction("com.garlemex.jukebox.action.UPDATE_WIDGET_ACTION");
        context.startService(intent);
    }

    /**
     * Unlike onDeleted, this does not call the superclass callback first.
     */
    @Override public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {


        Intent intent = new Intent(context.getApplicationContext(), JukeboxService.class);
        intent.setPackage(JukeboxService.class.getPackage().getName());
        intent.setAction("com.garlemex.jukebox.action.UPDATE_WIDGET_ACTION");
        context.startService(intent);
    }
}
