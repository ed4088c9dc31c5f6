package com.garlemex.mediabrowser;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import deezer.android.app.DZMidlet;
import deezer.android.app.R;

import unnamed.AccountUtils;
import unnamed.AnalyticsProvider;
import unnamed.BrowseTree;
import unnamed.BrowserSession;
import unnamed.EmptyMenuProvider;
import unnamed.HomeMenuProvider;
import unnamed.LicenceManager;
import unnamed.Logger2;
import unnamed.MediaSessionCallback;
import unnamed.MenuProvider;
import unnamed.PlayerController;
import unnamed.ResultSender;

/**
 * The media browser service: it gives the logged-in user's menus (the {@link BrowseTree}) to the
 * browsing clients, the car's reduced one under "__AUTO_ROOT__" and the full one to the others.
 */
public class DeezerMediaBrowserService extends MediaBrowserServiceCompat {
    private static final String TAG = DeezerMediaBrowserService.class.getSimpleName();
    /** The package of the car's media client, which gets the reduced menu. */
    static final String AUTO_PACKAGE = "com.google.android.projection.gearhead";
    /** How long the service stays once its last client left, before it stops unless playing. */
    static final long STOP_DELAY_MS = 30000L;

    @Nullable private MediaSessionCompat mediaSession;
    /** The menu trees by root id, made when a client first asks for the root. */
    private final Map<String, BrowseTree> browseTrees = new HashMap<>();
    private BrowserSession browserSession;
    /** Takes the player's requests that the session and the car send as local broadcasts. */
    private final BrowserActionReceiver receiver = new BrowserActionReceiver(this);
    /** Stops the service when the account's status says that the user logged out. */
    private final BrowserStatusListener statusListener = new BrowserStatusListener(this);
    private final ServiceHandler handler = new ServiceHandler(this, (byte) 0);

    @Override
    public void onCreate() {
        super.onCreate();
        this.browserSession = new BrowserSession();
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        // With the player's session, its token comes with the "getMediaSessionToken" broadcast.
        if (!shouldUseExternalSession()) {
            this.mediaSession = new MediaSessionCompat(this, TAG);
            this.mediaSession.setCallback(new MediaSessionCallback(this.browserSession, broadcastManager));
            setSessionToken(this.mediaSession.getSessionToken());
        } else {
            PlayerController.getInstance().requestMediaSessionToken();
        }
        IntentFilter filter = new IntentFilter();
        for (String action : new String[] {"playFromMediaId", "playFromSearch", "getMediaSessionToken", "skipToQueueItem", "playerImplementationChanged",
                "com.garlemex.auto.LIKE", "com.garlemex.auto.DISLIKE", "com.garlemex.auto.REPEAT", "com.garlemex.auto.SHUFFLE",
                "com.garlemex.auto.ARTIST_RADIO", "com.garlemex.auto.ALBUM_RADIO"}) {
            filter.addAction(action);
        }
        broadcastManager.registerReceiver(this.receiver, filter);
        AnalyticsProvider.getInstance().statusDispatcher.addListener(this.statusListener);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.receiver);
        AnalyticsProvider.getInstance().statusDispatcher.removeListener(this.statusListener);
        this.handler.removeCallbacksAndMessages(null);
        release(this);
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        this.handler.sendEmptyMessageDelayed(0, STOP_DELAY_MS);
        return super.onUnbind(intent);
    }

    /** No menus while nobody is logged in. */
    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        if (!AccountUtils.isValidUserId(LicenceManager.getUserId())) {
            return null;
        }
        String rootId = AUTO_PACKAGE.equals(clientPackageName) ? "__AUTO_ROOT__" : HomeMenuProvider.ROOT_ID;
        BrowseTree tree = this.browseTrees.get(rootId);
        if (tree == null) {
            this.browseTrees.put(rootId, new BrowseTree(rootId, this));
        } else {
            tree.refresh();
        }
        return new BrowserRoot(rootId, null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull final Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.detach();
        new Thread(new ChildrenLoader(this, parentId, new ResultSender<MediaBrowserCompat.MediaItem>() {
            @Override
            public void sendResult(List<MediaBrowserCompat.MediaItem> items) {
                result.sendResult(items);
            }
        }, (byte) 0)).start();
    }

    /**
     * Sends the children of the menu to the sender: from the menu of that id in the service's
     * trees, or none for an id that no tree has.
     */
    static void loadChildren(DeezerMediaBrowserService service, String parentId, ResultSender<MediaBrowserCompat.MediaItem> sender) {
        for (BrowseTree tree : service.browseTrees.values()) {
            MenuProvider provider = tree.providers.get(parentId);
            if (provider != null) {
                tree.currentResult = provider.loadChildren(sender);
                return;
            }
        }
        new EmptyMenuProvider().loadChildren(sender);
    }

    static BrowserSession getBrowserSession(DeezerMediaBrowserService service) {
        return service.browserSession;
    }

    @Nullable
    static MediaSessionCompat getMediaSession(DeezerMediaBrowserService service) {
        return service.mediaSession;
    }

    /** Whether the browser clients get the player's media session rather than the service's own. */
    static boolean shouldUseExternalSession() {
        return DZMidlet.instance.getResources().getBoolean(R.bool.use_external_media_session);
    }

    static String getTag() {
        return TAG;
    }

    static ServiceHandler getHandler(DeezerMediaBrowserService service) {
        return service.handler;
    }

    /** Stops the menus' loads and releases the media session. */
    static void release(DeezerMediaBrowserService service) {
        Logger2.debug();
        for (BrowseTree tree : service.browseTrees.values()) {
            if (tree.currentResult != null) {
                for (MenuProvider provider : tree.providers.values()) {
                    provider.unsubscribe(tree.currentResult);
                }
            }
        }
        service.browseTrees.clear();
        if (service.mediaSession != null) {
            service.mediaSession.release();
            service.mediaSession = null;
        }
    }

    /** Once the stored session is read: a user logged out meanwhile gets no more menus. */
    static void prepare(DeezerMediaBrowserService service) {
        if (!AccountUtils.isValidUserId(LicenceManager.getUserId())) {
            service.stopSelf();
        }
    }
}
