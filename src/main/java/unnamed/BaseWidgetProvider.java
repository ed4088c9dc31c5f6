/*
 * Base for home-screen widget providers. On a widget deletion broadcast it logs an analytics event
 * and removes that widget's stored preference, and on update it hands the ids to
 * WidgetUpdateService. Subclasses supply the widget type label and the preference key prefix.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.garlemex.android.appwidget.WidgetUpdateService;

public abstract class BaseWidgetProvider extends AppWidgetProvider {
    protected abstract String getWidgetType();

    protected abstract String getWidgetKeyPrefix();

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.appwidget.action.APPWIDGET_DELETED".equals(intent.getAction())) {
            int appWidgetId = intent.getIntExtra("appWidgetId", 0);
            // An id of 0 is the default passed to getIntExtra, so a missing extra tracks and
            // removes nothing.
            if (appWidgetId != 0) {
                AnalyticsProvider.getTracker().trackEvent("m_widget_deleted", new String[]{"type", getWidgetType()});
                // The key is the prefix plus the decimal id, e.g. prefix "w_" and id 42 give
                // "w_42"; commit persists the removal.
                Preferences.getInstance().remove(getWidgetKeyPrefix() + Integer.toString(appWidgetId));
                Preferences.getInstance().commit();
            }
        }
        // The superclass still dispatches the intent, so onDeleted and the other callbacks run
        // after this cleanup.
        super.onReceive(context, intent);
    }

    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetUpdateService.requestUpdate(context, getWidgetType(), appWidgetIds);
    }
}
