package com.garlemex.core.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.until;

import android.app.Application;

import apiserver.ApiServer;

import com.bumptech.glide.Priority;

import imagehost.ImageHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import unnamed.AppLogin;
import unnamed.CoverFileUtils2;
import unnamed.ImageUrl;
import unnamed.ImageUrlLoader;

/** A playlist's picked cover goes up to the API and is the playlist's cover from then on. */
@RunWith(RobolectricTestRunner.class)
public class CoverUploaderServiceTest {
    @After
    public void tearDown() {
        ApiServer.stop();
        ImageHost.stop();
    }

    private static byte[] loadCover(Application app, String playlistId) throws Exception {
        try (InputStream in = new ImageUrlLoader(app).getResourceFetcher(new ImageUrl(playlistId, 4), 200, 200).loadData(Priority.NORMAL)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                out.write(b);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void aPickedCoverIsUploadedAndShowsInTheNextLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiServer server = ApiServer.start();
        AppLogin.logIn(server, "7");
        ImageHost host = ImageHost.start();
        String playlist = server.insert("playlists", ApiServer.JSON.createObjectNode().put("title", "Harbour Lights").put("creatorId", "7")).get("id").asText();
        assertArrayEquals(host.getPlaceholder(), loadCover(app, playlist));

        // The picked picture waits in the covers folder, under the playlist's id.
        File folder = new File(CoverFileUtils2.getCoversDirectory(app), playlist);
        folder.mkdirs();
        File picture = new File(folder, "picked.png");
        Files.write(picture.toPath(), host.getPlaceholder());
        Robolectric.buildService(CoverUploaderService.class).create().startCommand(0, 1);
        // Every looper that still runs (an earlier test's released player quit its own).
        until(10000, () -> ShadowLooper.getAllLoopers().stream().filter(looper -> looper.getThread().isAlive()).forEach(looper -> shadowOf(looper).idle()), () -> !folder.exists());

        assertFalse(folder.exists());
        byte[] cover = loadCover(app, playlist);
        assertTrue(cover.length > 0);
        assertFalse(Arrays.equals(host.getPlaceholder(), cover));
    }
}
