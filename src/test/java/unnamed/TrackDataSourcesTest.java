package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TrackDataSourcesTest {

    @Test
    public void aCodedFileOpenedMidwayReadsDecodedFromThatPosition() throws Exception {
        byte[] plain = new byte[20000];
        for (int i = 0; i < plain.length; i++) plain[i] = (byte) (i * 31);
        byte[] coded = plain.clone();
        // Each whole block of 6144 bytes is coded with its own key; the last, short block is plain.
        for (int i = 0; i < 3 * 6144; i++) coded[i] ^= (byte) (i / 6144 + 1);
        File file = File.createTempFile("coded", ".bin");
        Files.write(file.toPath(), coded);
        TrackDecoder decoder = (source, length, position, output) -> {
            for (int i = 0; i < length; i++) output[i] = (byte) (source[i] ^ (position / 6144 + 1));
            return length;
        };

        RoutingDataSource source = new RoutingDataSource("test", new CachedDataReader(coded.length, decoder, new ReadBuffer()));
        source.open(new DataRequest(Uri.fromFile(file), 10000, -1, null, 0));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int read; (read = source.read(buffer, 0, buffer.length)) != -1; ) out.write(buffer, 0, read);
        source.close();

        assertArrayEquals(Arrays.copyOfRange(plain, 10000, plain.length), out.toByteArray());
    }

    @Test
    public void theContentLengthIsThatOfTheUrlRedirectedTo() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/moved", exchange -> {
            exchange.getResponseHeaders().add("Location", base + "/track");
            exchange.sendResponseHeaders(302, -1);
        });
        server.createContext("/loop", exchange -> {
            exchange.getResponseHeaders().add("Location", base + "/loop");
            exchange.sendResponseHeaders(302, -1);
        });
        server.createContext("/track", exchange -> {
            exchange.getResponseHeaders().add("Content-Length", "1234");
            exchange.sendResponseHeaders(200, -1);
        });
        server.start();
        try {
            ContentLengthFetcher.ContentInfo info = new ContentLengthFetcher().getContentLength(base + "/moved");
            assertEquals(base + "/track", info.url);
            assertEquals(1234, info.contentLength);
            // A URL that sends to itself gives up: the length is unknown.
            assertEquals(-1, new ContentLengthFetcher().getContentLength(base + "/loop").contentLength);
        } finally {
            server.stop(0);
        }
    }
}
