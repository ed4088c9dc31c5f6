package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static unnamed.Await.idleUntil;

import android.app.Application;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MediaSynchronizerTest {
    private HttpServer server;

    /** The media host: one track of 2.5 MB, served whole or by ranges. */
    private int serveTrack(final byte[] track) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/track/1", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = 0, to = track.length - 1;
            if (range != null) {
                String[] bounds = range.substring("bytes=".length()).split("-");
                from = Integer.parseInt(bounds[0]);
                to = Math.min(to, Integer.parseInt(bounds[1]));
            }
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.getResponseHeaders().set("Content-Length", Integer.toString(to - from + 1));
            exchange.sendResponseHeaders(range != null ? 206 : 200, head ? -1 : to - from + 1);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(track, from, to - from + 1);
                }
            }
            exchange.close();
        });
        server.start();
        return server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private final byte[] track = new byte[2500000];
    private MediaKey key;
    private AbstractMediaProvider album;

    /** Synchronizes an album of one track, served by the media host, and waits for its download. */
    private void synchronizeAlbum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", 0).edit().putString("user_id", "42").commit();
        Arrays.fill(track, (byte) 7);
        final String url = "http://127.0.0.1:" + serveTrack(track) + "/track/1";
        // The host has no storage volumes: the app's files folder is mounted, with room, as on a device.
        ShadowEnvironment.setExternalStorageState(new File(StorageUtils.getRootPath(), "data/synchro"), Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageState(new File(StorageUtils.getRootPath(), "data/smart"), Environment.MEDIA_MOUNTED);
        MediaSynchronizer.init(app);
        CacheInitializer.initCaches(app);
        ShadowStatFs.registerStats(DownloadIndex.getCacheLocator("synchro").getRoot(), 100000, 100000, 100000);
        MediaSynchronizer.setUserId("track");
        album = new AbstractMediaProvider() {
            public String getContainerId() { return "5"; }
            public String getContainerName() { return "album"; }
            public String getContainerImageUrl() { return "v1"; }
            public boolean isContainerAvailable() { return true; }
        };
        key = new MediaKey() {
            public String getId() { return "1"; }
            public String getType() { return "track"; }
            public int getQuality() { return 3; }
            public String getUrl() { return url; }
            public String getUserId() { return "42"; }
        };
        album.addMedia(key, "track/1");

        MediaSynchronizer.synchronize(Collections.singletonList(album), new NoOpSyncListener());
        idleUntil(() -> MediaSynchronizer.getStatus(key) == DownloadableMediaInfo.DownloadStatus.DOWNLOADED);
    }

    private File trackFile() {
        return new File(DownloadIndex.getCacheLocator("synchro").getRoot(), new Md5CachePathResolver().buildPath(key));
    }

    /** The synchro engine's statics live as long as the app: one album is kept offline, then let go. */
    @Test
    public void aSynchronizedAlbumDownloadsItsTrackAndLetsGoOfItWhenUnsynchronized() throws Exception {
        synchronizeAlbum();

        assertEquals(DownloadableMediaInfo.DownloadStatus.DOWNLOADED, MediaSynchronizer.getStatus(key));
        assertArrayEquals(track, Files.readAllBytes(trackFile().toPath()));

        MediaSynchronizer.unsynchronize(Collections.singletonList(album), new NoOpSyncListener());

        assertEquals(DownloadableMediaInfo.DownloadStatus.UNKNOWN, MediaSynchronizer.getStatus(key));
        assertFalse(trackFile().exists());
    }
}
