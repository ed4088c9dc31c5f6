/*
 * Chooses an audio quality code for a track and builds the URL for that quality. The starting
 * level is 0 when disconnected; otherwise it is read from preferences, with one key on Wi-Fi and
 * another off it, both defaulting to 2. QualitySettings.toQuality converts that level, and the
 * result is then matched against the qualities the track lists. getTrackResId stores its choice on
 * the QueueEntry and getTrackUrl reads it back, so getTrackResId must run first; the cover pair
 * passes quality as an argument instead.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable.Creator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StreamingQualityChooser implements TrackSource {

    private static final String TAG = StreamingQualityChooser.class.getCanonicalName();
    /**
     * Nothing is written to the parcel, so a fresh instance is all the creator needs.
     */
    public static final Creator<StreamingQualityChooser> CREATOR = new Creator<StreamingQualityChooser>() {
        public final StreamingQualityChooser createFromParcel(Parcel source) {
            return new StreamingQualityChooser((byte) 0);
        }

        public final StreamingQualityChooser[] newArray(int size) {
            return new StreamingQualityChooser[size];
        }
    };

    public StreamingQualityChooser() {
    }

    protected StreamingQualityChooser(byte unused) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * A quality counts as present only if the map has an entry for it with a positive number or a
     * non-empty label. A missing key, or an entry with neither, does not count.
     */
    private static boolean hasQuality(Map<Integer, NumberLabelKey> availableQualities, int requestedQuality) {
        NumberLabelKey qualityData = (NumberLabelKey) availableQualities.get(requestedQuality);
        return qualityData != null && (qualityData.number > 0 || !TextUtils.isEmpty(qualityData.label));
    }

    /**
     * Order of choice: the requested quality, then quality 1, then 11 for a talk track. For a
     * track that allows any quality, the next choice is the first code in
     * AudioQuality.FALLBACK_ORDER that is a key of its map; otherwise the result is -1. Example:
     * requested 5 is absent and entry 1 has number 3, so 1 is returned.
     */
    private static int chooseQualityFromMap(ContentItem track, int requestedQuality) {
        boolean qualityFound;
        ConcurrentHashMap availableQualities = track.getNumberLabels();
        int qualityCode;
        qualityFound = hasQuality(availableQualities, requestedQuality);
        if (qualityFound) {
            qualityCode = requestedQuality;
        } else if (hasQuality(availableQualities, 1)) {
            qualityCode = 1;
        } else {
            qualityCode = -1;
        }
        // Reached only when neither the requested quality nor quality 1 passed hasQuality.
        if (qualityCode < 0) {
            if (track.isTalk()) {
                return 11;
            }
            if (track.allowsAnyQuality()) {
                // take the first fallback quality the track offers
                Map qualities = track.getNumberLabels();
                // Only key presence is tested here, not hasQuality, so an entry with number 0 and
                // an empty label can still be picked.
                for (int fallbackQuality : AudioQuality.FALLBACK_ORDER) {
                    if (qualities.containsKey(fallbackQuality)) {
                        return fallbackQuality;
                    }
                }
                return -1;
            }
        }
        return qualityCode;
    }

    /**
     * Returns the chosen code without storing it on the track. It reads preference keys separate
     * from getTrackResId's, so the two can choose differently on the same connection.
     */
    public final int getCoverResId(@NonNull ContentItem track, Context context) {
        int defaultQualityLevel;
        ConnectionMonitor limitStreamingQuality = AppContainer.getConnectionMonitor(context);
        if (limitStreamingQuality.isDisconnected()) {
            defaultQualityLevel = 0;
        } else if (limitStreamingQuality.isOnWifi()) {
            defaultQualityLevel = Preferences.getInstance(context).getInt("4334a5a3", 2);
        } else {
            defaultQualityLevel = Preferences.getInstance(context).getInt("26ffd812", 2);
        }
        Log2.logDebug();
        return chooseQualityFromMap(track, QualitySettings.toQuality(defaultQualityLevel));
    }

    public final int getTrackResId(@NonNull QueueEntry track, @NonNull Context context) {
        int quality;
        // Talk tracks store 11 on the entry but the method returns 1; user tracks store and return
        // 1. Neither path consults the connection or preferences.
        if (track.isTalk()) {
            track.setQuality(11);
            StringBuilder stringBuilder = new StringBuilder("chooseStreamingQuality, talk quality : ");
            stringBuilder.append(AudioQuality.describe(track.getQuality()));
            Log2.logDebug();
            return 1;
        } else if (track.isUserTrack()) {
            track.setQuality(1);
            StringBuilder stringBuilder2 = new StringBuilder("chooseStreamingQuality, user track quality : ");
            stringBuilder2.append(AudioQuality.describe(track.getQuality()));
            Log2.logDebug();
            return 1;
        } else {
            ConnectionMonitor limitStreamingQuality = AppContainer.getConnectionMonitor(context);
            if (limitStreamingQuality.isDisconnected()) {
                quality = 0;
            } else if (limitStreamingQuality.isOnWifi()) {
                quality = Preferences.getInstance(context).getInt("1d3f4be3", 2);
            } else {
                quality = Preferences.getInstance(context).getInt("fbbbbd5a", 2);
            }
            int networkQuality = QualitySettings.toQuality(quality);
            StringBuilder stringBuilder3 = new StringBuilder("chooseStreamingQuality, networkQuality : ");
            stringBuilder3.append(AudioQuality.describe(networkQuality));
            Log2.logDebug();
            // The result can be -1 when the track offers no usable quality; it is stored on the
            // entry unchanged.
            quality = chooseQualityFromMap(track, networkQuality);
            track.setQuality(quality);
            StringBuilder stringBuilder4 = new StringBuilder("chooseStreamingQuality, quality : ");
            stringBuilder4.append(AudioQuality.describe(track.getQuality())).append(" for track ").append(track.getTrackId());
            Log2.logDebug();
        }
        return quality;
    }

    public final String getCoverUrl(@NonNull ContentItem track, int quality) {
        // Quality comes from the caller, for example the code getCoverResId returned.
        String url = AppConfig.getInstance().buildUrl(track, quality);
        StringBuilder stringBuilder = new StringBuilder("constructSynchroUrl, for track :");
        stringBuilder.append(track.getId()).append(", url : ").append(url);
        Log2.logDebug();
        return url;
    }

    @Nullable
    public final String getTrackUrl(@NonNull QueueEntry track) {
        // Uses whatever quality is stored on the entry, so a getTrackResId call beforehand decides
        // which URL is built.
        String url = AppConfig.getInstance().buildUrl(track, track.getQuality());
        StringBuilder stringBuilder = new StringBuilder("constructStreamingUrl, for track :");
        stringBuilder.append(track.getId()).append(", url : ").append(url);
        Log2.logDebug();
        return url;
    }
}
