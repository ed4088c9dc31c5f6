/*
 * Redraws home-screen shortcut widgets on a worker thread. requestUpdate packs a widget type and
 * widget ids into an intent and starts the service. For a flow widget seen for the first time,
 * onHandleIntent builds a deeplink and stores it with a title in Preferences. updateWidgets then
 * reads each widget's stored deeplink and title and pushes a layout whose tap opens that deeplink.
 * Preferences are the shared state between widget setup and these updates; a widget with nothing
 * stored is left unchanged.
 */
package com.garlemex.android.appwidget;

import android.app.IntentService;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.RemoteViews;

import deezer.android.app.DZMidlet;
import deezer.android.app.R;

import unnamed.StringResources;
import unnamed.AnalyticsProvider;
import unnamed.Logger2;
import unnamed.BrowserIntentOptions;
import unnamed.BrowserIntentBuilder;
import unnamed.Preferences;

public class WidgetUpdateService extends IntentService {

	/**
	 * Creates an IntentService. Invoked by your subclass's constructor.
	 */
	public WidgetUpdateService() {
		// Android creates services through a public no-argument constructor, so this one supplies
		// the worker thread name.
		super("WidgetUpdateService");
	}

	/**
	 * Creates an IntentService. Invoked by your subclass's constructor.
	 * 
	 * @param name
	 *            Used to name the worker thread, important only for debugging.
	 */
	public WidgetUpdateService(final String name) {
		super(name);
	}

	/**
	 * The extra keys written here must match the ones onHandleIntent reads.
	 */
	public static void requestUpdate(Context context, String widgetType, int[] appWidgetIds) {
		Intent intent = new Intent(context, WidgetUpdateService.class);
		intent.putExtra("extra_widget_type", widgetType);
		intent.putExtra("extra_app_widget_ids", appWidgetIds);
		context.startService(intent);
	}

	private void updateWidgets(@NonNull String widgetType, @NonNull int[] appWidgetIds) {
		// let's update widgets
		String deeplinkPrefixParams;

		// The prefix plus the widget id forms the Preferences key; for example, playlist widget 42
		// reads "appWidgetId_playlist_42".
		switch (widgetType) {
		case "widget_type_flow":
			deeplinkPrefixParams = "appWidgetId_flow_";
			break;
		case "widget_type_album":
			deeplinkPrefixParams = "appWidgetId_album_";
			break;
		case "widget_type_playlist":
			deeplinkPrefixParams = "appWidgetId_playlist_";
			break;
		// An unknown widget type updates no widget at all.
		default:
			return;
		}

		int i = 0;
		for (int appWidgetId : appWidgetIds) {
			new StringBuilder("onHandleIntent :for loop : appWidgetId[").append(i).append("] = ").append(appWidgetId);
			Logger2.debug();

			String deeplink = null;
			String title = null;

			String[] prefValues = Preferences.getInstance().getStringArray(deeplinkPrefixParams + Integer.toString(appWidgetId));
			// The stored array must hold at least two entries: index 0 is the deeplink and index 1
			// the title, and any further entries are ignored. A missing or shorter array leaves
			// deeplink null, so the widget is skipped.
			if (prefValues != null && prefValues.length >= 2) {
				deeplink = prefValues[0];
				title = prefValues[1];
			}

			if (deeplink != null) {
				new StringBuilder("onHandleIntent :for loop : deeplink = ").append(deeplink).append(" , let's update the widget");
				Logger2.debug();
				// Intents are matched by action and data here, so widgets with the same deeplink
				// share one PendingIntent, while different deeplinks get separate ones even though
				// the request code is always 0.
				PendingIntent pendingIntent = PendingIntent.getActivity(WidgetUpdateService.this, 0, new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)), 0);

				RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.shortcut_appwidget);
				remoteViews.setOnClickPendingIntent(R.id.shortcut_widget, pendingIntent);
				remoteViews.setTextViewText(R.id.shortcut_widget_title, title);
				final AppWidgetManager widgetManager = AppWidgetManager.getInstance(DZMidlet.instance);
				widgetManager.updateAppWidget(appWidgetId, remoteViews);
			} else {
				Logger2.debug();
			}

			// The counter only numbers ids in the debug text.
			i++;
		}
	}

	/**
	 * The IntentService calls this method from the default worker thread with
	 * the intent that started the service. When this method returns,
	 * IntentService stops the service, as appropriate.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		Logger2.debug();
		String widgetType = intent.getStringExtra("extra_widget_type");
		int[] appWidgetIds = intent.getIntArrayExtra("extra_app_widget_ids");

		// With no ids, no ids array or no type, the intent is ignored.
		if (appWidgetIds != null && appWidgetIds.length > 0 && widgetType != null) {
			if (widgetType.equals("widget_type_flow")) {
				// Only the first id can get a new flow entry; any other id in the array is updated
				// only if it already has stored values.
				int appWidgetId = appWidgetIds[0];

				// Once the key exists, later requests reuse the stored deeplink, and the analytics
				// event is logged only on first creation.
				boolean exist = Preferences.getInstance().contains("appWidgetId_flow_" + appWidgetId);
				if (!exist) {
					// we create the flow widget which will NOT change
					// dynamically on flow event, it always corresponds to the
					// DEEPLINK :
					Context context = DZMidlet.instance;

					BrowserIntentBuilder builder = new BrowserIntentBuilder();
					((BrowserIntentOptions) builder).popularTracks = true;
					// The deeplink is the builder's output with the popularTracks option set.
					String deeplink = builder.build().toString();

					PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)), 0);

					RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.shortcut_appwidget);
					remoteViews.setOnClickPendingIntent(R.id.shortcut_widget, pendingIntent);
					remoteViews.setTextViewText(R.id.shortcut_widget_title, StringResources.getText("action.flow.start"));

					String appWidgetId_str = Integer.toString(appWidgetId);
					String[] params = { deeplink, StringResources.getText("action.flow.start").toString() };
					// The array is stored in the [deeplink, title] layout that updateWidgets
					// reads, and committed before updateWidgets reads the same key below.
					Preferences.getInstance().putStringArray("appWidgetId_flow_" + appWidgetId_str, params);
					Preferences.getInstance().commit();

					AnalyticsProvider.getInstance().logEvent("m_widget_added", new String[] { "type", "widget_type_flow" });
				}
			}
			// Runs for every type, flow included, after any first-time setup above.
			updateWidgets(widgetType, appWidgetIds);
		}
	}

}
