/*
 * Turns a RadioTracksResponse into RadioTracks. The track page is mapped through TrackUpdater and
 * the radio is built with ThemeRadioMapper.buildThemeRadio. The response is closed once mapping
 * finishes or fails.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class UserResultMapper implements Transformer {
    private final ThemeRadioMapper themeRadioMapper;
    private final TrackUpdater     userMapper;

    public UserResultMapper(@NonNull ThemeRadioMapper themeRadioMapper2, @NonNull TrackUpdater userMapper2) {
        this.themeRadioMapper = themeRadioMapper2;
        this.userMapper = userMapper2;
    }

    private RadioTracks mapResult(RadioTracksResponse response) {
        try {
            // Tracks are mapped before the radio is built, so a radio with a null id fails only
            // after the track mapping has run.
            TrackCollection tracks = TrackCollection.of(this.userMapper.transformPage(response.tracks));
            return new RadioTracks(ThemeRadioMapper.buildThemeRadio(response.radio), tracks);
        } finally {
            // In finally, so the response is closed even when a mapping throws.
            DeviceUtils2.closeQuietly(response);
        }
    }

    @Override
    public final Object transform(Object object) {
        return mapResult((RadioTracksResponse) object);
    }
}
