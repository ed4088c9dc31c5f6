package com.garlemex.android.appwidget;

import unnamed.BaseWidgetProvider;

/**
 * The flow shortcut widget: it opens the user's flow; the update service stores its link when it
 * is first drawn.
 */
public class FlowWidgetProvider extends BaseWidgetProvider {
    @Override
    protected final String getWidgetType() {
        return "widget_type_flow";
    }

    @Override
    protected final String getWidgetKeyPrefix() {
        return "appWidgetId_flow_";
    }
}
