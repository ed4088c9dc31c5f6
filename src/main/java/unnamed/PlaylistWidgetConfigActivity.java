/*
 * Configures a home-screen playlist shortcut widget. The constructor records the widget id from
 * the launching intent and logs that the page opened. The listener from createListener() sends the
 * chosen playlist to addWidget(). addWidget() builds the widget view, saves the playlist's deep
 * link and title, updates the widget, returns the id to the widget host and finishes.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import deezer.android.app.DZMidlet;
import deezer.android.app.R;

public final class PlaylistWidgetConfigActivity extends PlaylistPickerActivity {
    private int appWidgetId;

    private PlaylistWidgetConfigActivity(@NonNull Screen source, @NonNull User user) {
        super(source, user, false, false);
    }

    public PlaylistWidgetConfigActivity(@NonNull Screen source, @NonNull User user, Intent intent) {
        this(source, user);
        // A missing extra gives 0, the value of AppWidgetManager.INVALID_APPWIDGET_ID.
        this.appWidgetId = intent.getIntExtra("appWidgetId", 0);
        AnalyticsProvider.getInstance()
                .log("m_widget_playlist_config_page_open", new String[]{"type", "widget_type_playlist"});
    }

    protected final PlaylistSelectionListener createListener() {
        return new PlaylistSelectionListener(this) {
            public final void onPlaylistSelected(@NonNull TalkShowPlaylist playlist, boolean episodesCollapsed) {
                PlaylistWidgetConfigActivity.this.addWidget(playlist);
            }
        };
    }

    public final void addWidget(@NonNull TalkShowPlaylist playlist) {
        AnalyticsProvider.getInstance()
                .log("m_widget_added", new String[]{"type", "widget_type_playlist", "content_id", playlist.getId()});
        Context context = DZMidlet.instance;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(DZMidlet.instance);
        PlaylistDeepLinkBuilder builder = new PlaylistDeepLinkBuilder(playlist.getId());
        ((BrowserIntentOptions) builder).newTask = true;
        ((BrowserIntentOptions) builder).clearTask = true;
        String deeplink = builder.build().toString();
        // The deep link is the intent's data, and Intent.filterEquals compares data. Different
        // playlists therefore get distinct PendingIntents even though the request code and flags
        // are both 0.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 0, new Intent("android.intent.action.VIEW", Uri.parse(deeplink)), 0);
        RemoteViews views =
                new RemoteViews(context.getPackageName(), R.layout.shortcut_appwidget);
        views.setOnClickPendingIntent(R.id.shortcut_widget, pendingIntent);
        views.setTextViewText(R.id.shortcut_widget_title, playlist.getTitle());
        String appWidgetIdText = Integer.toString(appWidgetId);
        // Stores the deep link and then the title under "appWidgetId_playlist_" plus the id; for
        // example, widget 42 uses the key "appWidgetId_playlist_42". commit() follows before the
        // widget is updated.
        Preferences.getInstance().putStringArray("appWidgetId_playlist_" + appWidgetIdText, new String[]{deeplink, playlist.getTitle().toString()});
        Preferences.getInstance().commit();
        appWidgetManager.updateAppWidget(appWidgetId, views);
        // A widget configuration activity must return result -1 (Activity.RESULT_OK) with the
        // widget id for the host to keep the widget.
        Intent resultValue = new Intent();
        resultValue.putExtra("appWidgetId", appWidgetId);
        this.activity.setResult(-1, resultValue);
        this.activity.finish();
    }

    public final void showPlaylistHint() {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, StringResources.get("title.chooseplaylist"), 0).show();
    }

    public final boolean onItemClick(int position, Object item, View view) {
        return false;
    }

    public final boolean onItemClick(int position, ListItem item, View view) {
        return false;
    }
}
