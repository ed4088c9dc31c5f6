package com.garlemex.live.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.app.Application;
import android.content.ComponentName;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LiveServiceClient;
import unnamed.NamedEvent;
import unnamed.ParcelableLiveMessage;
import xmppserver.XmppServer;

/** The live service against the XMPP replacement server, driven by the app's live client. */
@RunWith(RobolectricTestRunner.class)
public class XmppLiveServiceTest {
    private XmppServer server;
    private XmppLiveService service;
    private final List<NamedEvent> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(NamedEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = new XmppServer("127.0.0.1", 5222);
        server.addAccount("1234", "secret");
        // The host binds the app's client to the service.
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(XmppLiveService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, XmppLiveService.class), service.onBind(null));
    }

    @After
    public void tearDown() throws Exception {
        service.onDestroy();
        server.stop();
    }

    @Test
    public void connectsReceivesAPublishedItemAndHandsItOn() throws Exception {
        EventBus eventBus = new EventBus();
        eventBus.register(this);
        LiveServiceClient client = new LiveServiceClient(RuntimeEnvironment.getApplication(), eventBus);
        client.setMessagingHost("127.0.0.1");
        client.updateCredentials("1234", "phone", "secret");
        idleUntil(() -> service.state == 2);
        assertEquals(2, service.state);

        ParcelableLiveMessage playing = new ParcelableLiveMessage();
        playing.uniqueId = "phone";
        playing.userId = "1234";
        playing.songId = "3";
        assertTrue(client.sendMessage(playing));
        idleUntil(() -> !events.isEmpty());
        // Another device of the user plays.
        server.publish("SingleInstancePlayback", "<payload xmlns='http://www.music-service.example/payload'>"
                + "{\"uniqueId\":\"tablet\",\"userId\":\"1234\",\"songId\":\"9\"}</payload>");
        idleUntil(() -> events.size() == 2);
        assertEquals("phone", events.get(0).name);
        assertEquals("tablet", events.get(1).name);
        assertEquals("1234", events.get(1).value);
    }

    @Test
    public void reconnectsAfterTheConnectionClosesOnAnError() throws Exception {
        LiveServiceClient client = new LiveServiceClient(RuntimeEnvironment.getApplication(), new EventBus());
        client.setMessagingHost("127.0.0.1");
        client.updateCredentials("1234", "phone", "secret");
        idleUntil(() -> service.state == 2);
        server.stop();
        idleUntil(() -> service.state == 3);
        assertEquals(3, service.state);
        server = new XmppServer("127.0.0.1", 5222);
        server.addAccount("1234", "secret");
        idleUntil(() -> service.state == 2);
        assertEquals(2, service.state);
    }
}
