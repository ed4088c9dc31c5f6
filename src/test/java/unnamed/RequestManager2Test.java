package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Await.idleUntil;

import apiserver.ApiServer;

import com.fasterxml.jackson.databind.JsonNode;
import com.garlemex.core.sponge.exceptions.CacheExpiredException;
import com.garlemex.core.sponge.exceptions.NetworkException;
import com.garlemex.core.sponge.exceptions.SpongeException;
import com.garlemex.core.sponge.exceptions.SpongeExceptions;

import deezer.android.app.DZMidlet;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's API client against the API replacement server. */
@RunWith(RobolectricTestRunner.class)
public class RequestManager2Test {
    private AppComponents components;

    @Before
    public void setUp() {
        ApiServer.start();
        components = DZMidlet.instance.components;
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private JsonNode call(RequestSpec spec, NetworkPolicy policy, long maxAge) throws Exception {
        RequestBuilder builder = RequestBuilder.create(spec, new ResponseLoader<Response, JsonNode>(new ClassJsonParser<>(JsonNode.class)));
        builder.policy = policy;
        builder.maxAge = maxAge;
        TestObserver<JsonNode> observer = components.requestManager.execute(builder.<JsonNode>build()).test();
        // Results are delivered on the main looper.
        idleUntil(observer::isTerminated);
        if (!observer.errors().isEmpty()) {
            throw (Exception) observer.errors().get(0);
        }
        return observer.values().get(0);
    }

    private static SpongeException failure(Exception e) {
        assertTrue(e instanceof SpongeExceptions);
        return ((SpongeExceptions) e).getExceptions().get(0);
    }

    @Test
    public void answersOfTheServerReachTheCaller() throws Exception {
        JsonNode created = call(new RequestSpec(HttpMethod.POST, "/user/7/playlists").param("title", "Rainy day"), NetworkPolicy.networkOnly(), 0);
        JsonNode listed = call(new RequestSpec(HttpMethod.GET, "/user/7/playlists"), NetworkPolicy.cacheFirst(), 60000);
        assertEquals(1, listed.get("total").asInt());
        assertEquals("Rainy day", listed.get("data").get(0).get("title").asText());
        assertEquals(created.get("id"), listed.get("data").get(0).get("id"));
        // Fresh in the cache: the server is not asked again.
        ApiServer.stop();
        assertEquals(listed, call(new RequestSpec(HttpMethod.GET, "/user/7/playlists"), NetworkPolicy.cacheFirst(), 60000));
    }

    @Test
    public void errorsReachTheCallersErrorPath() throws Exception {
        try {
            call(new RequestSpec(HttpMethod.GET, "/playlist/404"), NetworkPolicy.networkOnly(), 0);
            throw new AssertionError("no error");
        } catch (SpongeExceptions e) {
            assertTrue(((NetworkException) failure(e)).wasCausedBy(8));
        }
        components.connectionMonitor.offlineMode = true;
        try {
            call(new RequestSpec(HttpMethod.GET, "/user/7/playlists"), NetworkPolicy.networkOnly(), 0);
            throw new AssertionError("no error");
        } catch (SpongeExceptions e) {
            assertTrue(NetworkErrors.isNetworkError(e));
        } finally {
            components.connectionMonitor.offlineMode = false;
        }
    }

    @Test
    public void anExpiredCacheFailsOnlyWhereItMayNotStandIn() throws Exception {
        call(new RequestSpec(HttpMethod.POST, "/user/8/playlists").param("title", "Old"), NetworkPolicy.networkOnly(), 0);
        call(new RequestSpec(HttpMethod.GET, "/user/8/playlists"), NetworkPolicy.networkOnly(), 0);
        Thread.sleep(5);
        try {
            call(new RequestSpec(HttpMethod.GET, "/user/8/playlists"), NetworkPolicy.cacheFirstFailsOnDirty(), 0);
            throw new AssertionError("no error");
        } catch (SpongeExceptions e) {
            assertTrue(failure(e) instanceof CacheExpiredException);
        }
        // Cache first: the network fails, and the expired answer stands in.
        ApiServer.stop();
        assertEquals("Old", call(new RequestSpec(HttpMethod.GET, "/user/8/playlists"), NetworkPolicy.cacheFirst(), 0).get("data").get(0).get("title").asText());
    }
}
