package com.garlemex.android.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import deezer.android.app.R;
import unnamed.Preferences;

/** The flow widget, once placed, opens the flow; deleting it forgets its link. */
@RunWith(RobolectricTestRunner.class)
public class FlowWidgetTest {
    @Test
    public void placedFlowWidgetOpensTheFlowAndDeletedOneIsForgotten() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(FlowWidgetProvider.class, R.layout.shortcut_appwidget);

        Intent update = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(WidgetUpdateService.class, update).create().get().onHandleIntent(update);
        assertEquals("Flow", ((TextView) widgets.getViewFor(id).findViewById(R.id.shortcut_widget_title)).getText().toString());
        assertEquals("deezer://www.garlemex.com/flow?popular_tracks=true", Preferences.getInstance().getStringArray("appWidgetId_flow_" + id)[0]);

        new FlowWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra("appWidgetId", id));
        assertFalse(Preferences.getInstance().contains("appWidgetId_flow_" + id));
    }
}
