/*
 * Stand-in for InMobi's asset downloader (the ad SDK can't be had here): it fetches an ad's video
 * into the cache folder on a worker thread (once per address) and tells the listeners of the
 * address how it went.
 */
package com.inmobi.ads;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AssetDownloadManager {
    private static final AssetDownloadManager INSTANCE = new AssetDownloadManager();
    private final Map<String, List<AssetDownloadListener>> listeners = new HashMap<>();
    private final Map<String, VideoAsset> cached = new HashMap<>();

    static AssetDownloadManager getInstance() {
        return INSTANCE;
    }

    synchronized void addListener(String url, AssetDownloadListener listener) {
        List<AssetDownloadListener> list = this.listeners.get(url);
        if (list == null) {
            list = new ArrayList<>();
            this.listeners.put(url, list);
        }
        list.add(listener);
    }

    synchronized void removeListener(String url, AssetDownloadListener listener) {
        List<AssetDownloadListener> list = this.listeners.get(url);
        if (list != null) {
            list.remove(listener);
        }
    }

    void download(final String url, final String clientRequestId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                VideoAsset asset;
                boolean wasCached;
                synchronized (AssetDownloadManager.this) {
                    asset = AssetDownloadManager.this.cached.get(url);
                    wasCached = asset != null;
                }
                long start = System.currentTimeMillis();
                try {
                    if (asset == null) {
                        File file = File.createTempFile("inmobi-asset", ".video");
                        try (InputStream in = new URL(url).openStream()) {
                            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        }
                        asset = new VideoAsset(url, System.currentTimeMillis() - start, file.length());
                        synchronized (AssetDownloadManager.this) {
                            AssetDownloadManager.this.cached.put(url, asset);
                        }
                    }
                    for (AssetDownloadListener listener : listeners(url)) {
                        listener.onDownloadSuccess(asset, wasCached, clientRequestId);
                    }
                } catch (IOException e) {
                    VideoAsset failed = new VideoAsset(url, System.currentTimeMillis() - start, 0);
                    for (AssetDownloadListener listener : listeners(url)) {
                        listener.onDownloadFailed(failed, clientRequestId);
                    }
                }
            }
        }, "AssetDownload").start();
    }

    private synchronized List<AssetDownloadListener> listeners(String url) {
        List<AssetDownloadListener> list = this.listeners.get(url);
        return list == null ? new ArrayList<AssetDownloadListener>() : new ArrayList<>(list);
    }

    interface AssetDownloadListener {
        void onDownloadSuccess(VideoAsset asset, boolean hasAssetCached, String clientRequestId);

        void onDownloadFailed(VideoAsset asset, String clientRequestId);
    }
}
