package com.garlemex.core.api.sponge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import apiserver.ApiServer;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import deezer.android.app.DZMidlet;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HttpMethod;
import unnamed.NetworkPolicy;
import unnamed.Preferences;
import unnamed.RequestBuilder;
import unnamed.RequestSpec;

/** The sync of the user's data from the API into the app's cache. */
@RunWith(RobolectricTestRunner.class)
public class UpdateUserDataServiceTest {
    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void theUsersPlaylistsAndLovedTracksReachTheCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", 0).edit().putString("user_id", "7").commit();
        ApiServer server = ApiServer.start();
        String track = server.insert("tracks", ApiServer.JSON.createObjectNode().put("title", "Moth Lantern")).get("id").asText();
        ObjectNode loved = ApiServer.JSON.createObjectNode().put("title", "Loved").put("creatorId", "7");
        loved.putArray("trackIds").add(track);
        server.insert("playlists", loved);

        // The app coming to the foreground starts the sync.
        Robolectric.buildActivity(android.app.Activity.class).setup();
        Intent intent = shadowOf(app).getNextStartedService();
        UpdateUserDataService service = Robolectric.buildService(UpdateUserDataService.class, intent).create().get();
        Thread sync = new Thread(() -> service.onHandleIntent(intent));
        sync.start();
        // Errors are delivered on the main looper.
        while (sync.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            sync.join(10);
        }

        assertTrue(Preferences.getInstance(app).getBoolean("cache_sponge_migrated", false));
        assertEquals(IndexOfflineSearchService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The loved playlist's tracks are in the cache: they are read with the server gone.
        ApiServer.stop();
        RequestBuilder builder = RequestBuilder.create(new RequestSpec(HttpMethod.GET, "/playlist/" + loved.get("id").asText() + "/tracks"));
        builder.policy = NetworkPolicy.cacheOnly();
        TestObserver<JsonNode> observer = DZMidlet.instance.components.requestManager.execute(builder.<JsonNode>build()).test();
        idleUntil(observer::isTerminated);
        observer.assertNoErrors();
        assertEquals("Moth Lantern", observer.values().get(0).get("data").get(0).get("title").asText());
    }
}
