/*
 * Builds the library submenu synchronously from local state. The list is assembled and sent inside
 * loadChildren, which then returns null since no load is left to cancel, and unsubscribe does
 * nothing. Which entries appear depends on the connection at the moment of the call and on the
 * library settings.
 */
package unnamed;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import java.util.ArrayList;

/**
 * Defines a {@link MenuProvider} which provides the library menu items.
 */
final class MyLibraryProvider implements MenuProvider {

    @NonNull private final String rootId;
    @NonNull private final ConnectionMonitor connectionMonitor;
    @NonNull private final UserSettings libraryState;

    MyLibraryProvider(@NonNull String rootId, @NonNull ConnectionMonitor connectionMonitor, @NonNull UserSettings libraryState) {
        this.rootId = rootId;
        this.connectionMonitor = connectionMonitor;
        this.libraryState = libraryState;
    }

    @Nullable
    @Override
    public SourceListener<?> loadChildren(@NonNull ResultSender<MediaBrowserCompat.MediaItem> resultSender) {
        // Playlists and albums are always listed and browsable; their ids use the same sections
        // under which BrowseTree registers their providers.
        resultSender.sendResult(new ArrayList<MediaBrowserCompat.MediaItem>() {
            {
                add(new MediaBrowserCompat.MediaItem(new MediaDescriptionCompat.Builder()
						.setMediaId(MediaId.create(rootId, null, "__MY_PLAYLISTS__").id)
                        .setTitle(StringResources.getString("title.myplaylists"))
                        .setIconUri(Uri.withAppendedPath(ICON_BASE_URI, "ic_media_menu_playlists"))
						.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                add(new MediaBrowserCompat.MediaItem(new MediaDescriptionCompat.Builder()
						.setMediaId(MediaId.create(rootId, null, "__MY_ALBUMS__").id)
                        .setTitle(StringResources.getString("MS-MainPage_WelcomePivot_MyAlbums"))
                        .setIconUri(Uri.withAppendedPath(ICON_BASE_URI, "ic_media_menu_albums"))
						.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));

                // Offline, only the two entries above are sent; online, the top-tracks entry is
                // added as playable, and history may follow.
                if (connectionMonitor.isConnected()) {
                    add(new MediaBrowserCompat.MediaItem(new MediaDescriptionCompat.Builder()
                            .setMediaId(MediaId.create(rootId, null, "__TOP_TRACKS__").id)
                            .setTitle(StringResources.getString("title.top.tracks"))
                            .setIconUri(Uri.withAppendedPath(ICON_BASE_URI, "ic_media_menu_top"))
                            .build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));

                    // History needs the recently-played setting on or an account status of "C";
                    // for example, with the setting off and any other status, a connected user
                    // gets three entries.
                    if (libraryState.appSettings.recentlyPlayedEnabled || "C".equals(libraryState.account.status)) {
                        add(new MediaBrowserCompat.MediaItem(new MediaDescriptionCompat.Builder()
                                .setMediaId(MediaId.create(rootId, null, "__HISTORY__").id)
                                .setTitle(StringResources.getString("title.recentlyPlayed"))
                                .setIconUri(Uri.withAppendedPath(ICON_BASE_URI, "ic_media_menu_playlists"))
                                .build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                    }
                }
            }
        });

        // Null tells the caller there is nothing to unsubscribe, since the result was already
        // sent.
        return null;
    }

    @Override
    public void unsubscribe(@NonNull SourceListener<?> response) { }
}
