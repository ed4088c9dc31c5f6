package unnamed;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The ad tracker takes its url checker from its component when attached, and calls its pixel with it. */
@RunWith(RobolectricTestRunner.class)
public class AdTrackerFragmentTest {
    @Test
    public void theAttachedTrackerCallsItsPixel() throws Exception {
        final CountDownLatch pixelCalls = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pixel", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
                pixelCalls.countDown();
            }
        });
        server.start();
        try {
            AdTrackerFragment tracker = new AdTrackerFragment();
            Bundle arguments = new Bundle();
            arguments.putString("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/pixel");
            tracker.setArguments(arguments);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(tracker, "tracker").commitNow();
            assertTrue(pixelCalls.await(10, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
    }
}
