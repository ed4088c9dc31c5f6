package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Await.idleUntil;

import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.garlemex.android.ui.activity.LauncherActivity;

import deezer.android.app.DZMidlet;
import livesocketserver.LiveSocketServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's live websocket client against the live replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LiveSocketClientTest {
    private LiveSocketServer server;
    private LiveSocketClient client;
    private final List<ProgressEvent> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(ProgressEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        if (client != null) {
            client.stopSocket();
        }
        server.stop();
    }

    @Test
    public void connectsReceivesAPushedMessageAndHandsItOn() throws Exception {
        server = new LiveSocketServer(8091);
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
        EventBus.getDefault().register(this);
        // The app's first screen brings it to the foreground: the user's live client connects.
        Robolectric.buildActivity(LauncherActivity.class).setup();

        // On open the client subscribes the user's feed and notification center.
        idleUntil(() -> server.channels().contains("-1_1234_NOTIF_CENTER_1234"));
        client = ((DZMidlet) app).getAppComponent().getLiveSocketClient();
        assertTrue(server.channels().contains("-1_1234_USERFEED_1234"));
        // A message of an unknown live app is skipped; the socket stays up for the next one.
        server.publish("-1_1234_NOTIF_CENTER_1234", new JSONObject().put("APP", "UNKNOWN").put("VALUE", new JSONObject()));
        JSONObject value = new JSONObject().put("USER_ID", 1234).put("UNIQID", 7).put("UNREAD", new JSONObject().put("android", 3));
        assertEquals(1, server.publish("-1_1234_NOTIF_CENTER_1234", new JSONObject().put("APP", "NOTIF_CENTER").put("VALUE", value)));

        idleUntil(() -> !events.isEmpty());
        assertEquals(1, events.size());
        assertEquals(3, events.get(0).index);
    }
}
