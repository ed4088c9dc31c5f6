package com.garlemex.core.legacy.synchro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import unnamed.CacheEntry;
import unnamed.CacheInitializer;
import unnamed.DatabaseController;
import unnamed.DownloadIndex;
import unnamed.Md5CachePathResolver;
import unnamed.MediaSynchronizer;
import unnamed.StorageUtils;

@RunWith(RobolectricTestRunner.class)
public class CacheMigrationServiceTest {
    @Test
    public void theMigrationMovesTheCachedFilesToTheirNewPathsOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host has no storage volumes: the app's files folder is mounted, as on a device.
        ShadowEnvironment.setExternalStorageState(new File(StorageUtils.getRootPath(), "data/synchro"), Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageState(new File(StorageUtils.getRootPath(), "data/smart"), Environment.MEDIA_MOUNTED);
        MediaSynchronizer.init(app);
        CacheInitializer.initCaches(app);
        // A track that an older version kept under its own path.
        File root = DownloadIndex.getCacheLocator("synchro").getRoot();
        File legacy = new File(root, "tracks/9.mp3");
        legacy.getParentFile().mkdirs();
        byte[] audio = { 1, 2, 3, 4 };
        Files.write(legacy.toPath(), audio);
        CacheEntry entry = new CacheEntry();
        entry.mediaId = "9";
        entry.mediaType = "track";
        entry.quality = 3;
        entry.cacheId = "synchro";
        entry.fileName = "tracks/9.mp3";
        entry.totalBytes = audio.length;
        entry.state = CacheEntry.DownloadState.DOWNLOADED;
        DatabaseController.saveEntry(entry);

        Robolectric.buildService(CacheMigrationService.class).create().startCommand(0, 1);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if ("CacheUpdate".equals(looper.getThread().getName())) {
                shadowOf(looper).idle();
            }
        }

        assertFalse(legacy.exists());
        assertArrayEquals(audio, Files.readAllBytes(new File(root, new Md5CachePathResolver().buildPath(entry)).toPath()));
        assertEquals(1, app.getSharedPreferences("CACHE", Context.MODE_PRIVATE).getInt("version", 0));
    }
}
