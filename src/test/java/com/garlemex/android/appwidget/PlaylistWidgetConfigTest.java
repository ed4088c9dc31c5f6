package com.garlemex.android.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import deezer.android.app.R;
import unnamed.Preferences;

/**
 * The playlist widget's configure screen lists the playlists that the user made, from the API; the
 * one picked becomes the widget's, which the widget keeps on its next update.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistWidgetConfigTest {
    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void pickedPlaylistBecomesTheWidgetsAndTheWidgetKeepsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", 0).edit().putString("user_id", "7").commit();
        ApiServer server = ApiServer.start();
        // The user's playlists: those that he made, and one that he follows.
        server.insert("playlists", node("title", "Rainy Commute", "creatorId", "7"));
        follow(server, "7", server.insert("playlists", node("title", "Someone Else's Mix", "creatorId", "8")));
        server.insert("playlists", node("title", "Kitchen Radio", "creatorId", "7"));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(PlaylistWidgetProvider.class, R.layout.shortcut_appwidget);

        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(app, app.getPackageManager()
                .queryIntentActivities(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE), 0).get(0).activityInfo.name).putExtra("appWidgetId", id);
        Activity host = Robolectric.buildActivity(ShortcutPlaylistAppWidgetConfigureActivity.class, configure).setup().get();
        idleUntil(() -> find(host.getWindow().getDecorView()) != null && find(host.getWindow().getDecorView()).getCount() >= 2);
        ListView list = find(host.getWindow().getDecorView());
        assertEquals(2, list.getCount());
        assertEquals("Kitchen Radio", list.getItemAtPosition(1));
        assertEquals("Choose a playlist", ShadowToast.getTextOfLatestToast());

        list.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals(id, shadowOf(host).getResultIntent().getIntExtra("appWidgetId", 0));
        assertTrue(host.isFinishing());
        assertEquals("Kitchen Radio", ((TextView) widgets.getViewFor(id).findViewById(R.id.shortcut_widget_title)).getText().toString());

        // The widget's next update draws it from what the configure screen stored.
        shadowOf(app).clearStartedServices();
        new PlaylistWidgetProvider().onUpdate(app, AppWidgetManager.getInstance(app), new int[]{id});
        Intent update = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(WidgetUpdateService.class, update).create().get().onHandleIntent(update);
        String[] stored = Preferences.getInstance().getStringArray("appWidgetId_playlist_" + id);
        assertEquals("deezer://www.garlemex.com/playlist/3?new_task=true&clear_task=true", stored[0]);
        assertEquals("Kitchen Radio", ((TextView) widgets.getViewFor(id).findViewById(R.id.shortcut_widget_title)).getText().toString());
    }

    private static ListView find(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void follow(ApiServer server, String user, ObjectNode playlist) {
        String id = playlist.get("id").asText();
        server.table("followed_playlists").put(user + "/" + id, node("user", user, "id", id));
    }

    private static ObjectNode node(String... fields) {
        ObjectNode node = ApiServer.JSON.createObjectNode();
        for (int i = 0; i < fields.length; i += 2) {
            node.put(fields[i], fields[i + 1]);
        }
        return node;
    }
}
