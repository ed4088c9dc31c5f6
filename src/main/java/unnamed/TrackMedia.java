/*
 * Represents one track as a MediaItem whose metadata string is built from the track's source,
 * position and available qualities. It also keeps the track itself, which toString prints.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TrackMedia extends MediaItem {
    private ContentItem track;

    public TrackMedia(ContentItem track, String type, int quality) {
        // Passes the track id as komLocationKey and the track key as mediaId, with the built key
        // as metadata; the track field is assigned only after the delegated constructor returns.
        this(track.getId(), track.getKey(), type, quality, buildKey(track));
        this.track = track;
    }

    private TrackMedia(@NonNull String komLocationKey, @NonNull String mediaId, String type,
                       int quality, String metadata) {
        super(komLocationKey, mediaId, type, quality, metadata);
    }

    /**
     * Example: source id 12, type "album", position 3, and qualities 1 and 3 with positive numbers
     * give "12|album|3|1;3;". Quality order follows map iteration order.
     */
    public static String buildKey(@NonNull ContentItem track) {
        StringBuilder key = new StringBuilder(48);
        key.append(track.getSourceId());
        key.append('|');
        key.append(track.getSourceType());
        key.append('|');
        key.append(track.getPosition());
        key.append('|');
        for (Integer quality : getAvailableQualities(track)) {
            key.append(quality);
            key.append(';');
        }
        return key.toString();
    }

    /**
     * Keeps only the quality keys whose label number is above zero: labels numbered 5, 0 and 7 at
     * qualities 1, 2 and 3 yield 1 and 3, in map iteration order.
     */
    private static List<Integer> getAvailableQualities(ContentItem track) {
        Set<Map.Entry<Integer, NumberLabelKey>> qualities = track.getNumberLabels().entrySet();
        List<Integer> found = new ArrayList<>();
        for (Map.Entry<Integer, NumberLabelKey> entry : qualities) {
            if (entry.getValue().number > 0) {
                found.add(entry.getKey());
            }
        }
        return found;
    }

    @Override
    public final String toString() {
        return new StringBuilder(500).append("TrackMedia:  ").append(super.toString())
                        .append(" : track = ").append(track).toString();
    }
}
