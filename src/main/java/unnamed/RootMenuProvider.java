/*
 * Builds the top-level menu for the "__AUTO_ROOT__" root synchronously and sends it at once,
 * returning null since nothing stays subscribed. Every id is built with that fixed root rather
 * than one passed in, so the ids match the keys BrowseTree registers when its root id is
 * "__AUTO_ROOT__".
 */
package unnamed;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import java.util.ArrayList;

/**
 * Defines a {@link MenuProvider} which provides the root menu for Android Auto.
 */
final class RootMenuProvider implements MenuProvider {

    @NonNull private final ConnectionMonitor connectionMonitor;

    RootMenuProvider(@NonNull ConnectionMonitor connectionMonitor) {
        this.connectionMonitor = connectionMonitor;
    }

    @Nullable
    @Override
    public SourceListener<?> loadChildren(@NonNull ResultSender<MediaBrowserCompat.MediaItem> resultSender) {
        resultSender.sendResult(new ArrayList<MediaBrowserCompat.MediaItem>(){
            {   // The flow and mixes entries are only shown while connected and when access isn't restricted.
                // Connection and access are read on each call, so the same provider can give
                // different menus from one call to the next.
                if (connectionMonitor.isConnected() && !LicenceManager.getAccess().restricted) {
                    // The flow entry is the only one that carries the user id in its MediaId, and
                    // it is playable directly instead of opening a submenu.
                    add(new MediaBrowserCompat.MediaItem(new MediaDescriptionCompat.Builder()
                            .setMediaId(MediaId.create("__AUTO_ROOT__", LicenceManager.getUserId(), "__FLOW__").id)
                            .setTitle(StringResources.getString("action.flow.start"))
                            .setIconUri(Uri.withAppendedPath(ICON_BASE_URI, "ic_media_menu_flow"))
                            .build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                    add(new MediaBrowserCompat.MediaItem(new MediaDescriptionCompat.Builder()
                            .setMediaId(MediaId.create("__AUTO_ROOT__", null, "__MIXES__").id)
                            .setTitle(StringResources.getString("title.radios"))
                            .setIconUri(Uri.withAppendedPath(ICON_BASE_URI, "ic_media_menu_mixes")).build(),
                            MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                }
                // Playlists and albums are added in every case, so the menu has two entries when
                // offline or restricted, and four when both conditions hold.
                add(new MediaBrowserCompat.MediaItem(new MediaDescriptionCompat.Builder()
                        .setMediaId(MediaId.create("__AUTO_ROOT__", null, "__MY_PLAYLISTS__").id)
                        .setTitle(StringResources.getString("title.myplaylists"))
                        .setIconUri(Uri.withAppendedPath(ICON_BASE_URI, "ic_media_menu_playlists")).build(),
                        MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                add(new MediaBrowserCompat.MediaItem(new MediaDescriptionCompat.Builder()
                        .setMediaId(MediaId.create("__AUTO_ROOT__", null, "__MY_ALBUMS__").id)
                        .setTitle(StringResources.getString("MS-MainPage_WelcomePivot_MyAlbums"))
                        .setIconUri(Uri.withAppendedPath(ICON_BASE_URI, "ic_media_menu_albums")).build(),
                        MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        });

        // Null signals there is no pending load for the caller to unsubscribe.
        return null;
    }

    @Override
    public void unsubscribe(@NonNull SourceListener<?> response) { }
}
