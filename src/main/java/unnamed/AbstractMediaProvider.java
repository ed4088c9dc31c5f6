package unnamed;

import android.webkit.URLUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base container collecting the media to download.
 */
public abstract class AbstractMediaProvider implements ContainerInfo {

    /**
     * The media registered for download.
     */
    public final List<MediaInfo> mediaList   = new ArrayList<>();

    /**
     * Adds the {@link MediaKey} to the list when its url is valid.
     */
    public final void addMedia(MediaKey media, String id) {
        String url = media.getUrl();
        if (URLUtil.isValidUrl(url)) {
            mediaList.add(new IdentifiedMediaInfo(media, id));
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("invalid url for media ").append(media.getType()).append("#");
            sb.append(media.getId()).append(" ");
            sb.append(media.getUrl());
            Logger2.warn();
        }
    }

    @Override
    public final List<MediaInfo> getMedia() {
        return mediaList;
    }

    @Override
    public final String getContainerDescription() {
        return LicenceManager.getUserId();
    }
}
