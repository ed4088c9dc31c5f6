package unnamed;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines a {@link MenuProvider} which provides the full root menu (of the media browsers other
 * than the car's): flow, mixes, top of the country and new releases when connected, and the
 * library.
 */
public final class HomeMenuProvider implements MenuProvider {
    /** The root id of the full menu. */
    public static final String ROOT_ID = "__ROOT__";

    @NonNull private final ConnectionMonitor connectionMonitor;

    HomeMenuProvider(@NonNull ConnectionMonitor connectionMonitor) {
        this.connectionMonitor = connectionMonitor;
    }

    @Nullable
    @Override
    public SourceListener<?> loadChildren(@NonNull ResultSender<MediaBrowserCompat.MediaItem> resultSender) {
        List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        if (this.connectionMonitor.isConnected() && !LicenceManager.getAccess().restricted) {
            items.add(item(MediaId.create(ROOT_ID, LicenceManager.getUserId(), "__FLOW__"), "action.flow.start", "ic_media_menu_flow", MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
            items.add(item(MediaId.create(ROOT_ID, null, "__MIXES__"), "title.radios", "ic_media_menu_mixes", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
        }
        if (this.connectionMonitor.isConnected()) {
            items.add(item(MediaId.create(ROOT_ID, null, "__TOP_COUNTRY__"), "title.top.country", "ic_media_menu_top", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            items.add(item(MediaId.create(ROOT_ID, null, "__NEW_RELEASES__"), "title.new.releases", "ic_media_menu_albums", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
        }
        items.add(item(MediaId.create(ROOT_ID, null, "__MY_LIBRARY__"), "title.mymusic", "ic_media_menu_playlists", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
        resultSender.sendResult(items);
        return null;
    }

    private static MediaBrowserCompat.MediaItem item(MediaId mediaId, String titleKey, String icon, int flags) {
        return new MediaBrowserCompat.MediaItem(new MediaDescriptionCompat.Builder()
                .setMediaId(mediaId.id)
                .setTitle(StringResources.getString(titleKey))
                .setIconUri(Uri.withAppendedPath(ICON_BASE_URI, icon)).build(), flags);
    }

    @Override
    public void unsubscribe(@NonNull SourceListener<?> response) { }
}
