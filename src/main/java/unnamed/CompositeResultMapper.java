/*
 * Turns a ThemeRadioResult into ThemeRadioDetails. The radio DTO is built through the static
 * ThemeRadioMapper.buildThemeRadio. The track-entity page goes through RequestBuilder2 and the
 * track page through TrackUpdater, and each list is wrapped in its collection type. The result is
 * closed once the details are built or a mapping fails.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class CompositeResultMapper implements Transformer {
    private final ThemeRadioMapper themeRadioMapper;
    private final TrackUpdater     userMapper;
    private final RequestBuilder2  trackMapper;

    public CompositeResultMapper() {
        this(new ThemeRadioMapper(), new TrackUpdater(), new RequestBuilder2());
    }

    private CompositeResultMapper(@NonNull ThemeRadioMapper themeRadioMapper2, @NonNull TrackUpdater userMapper2, @NonNull RequestBuilder2 requestBuilder2) {
        this.themeRadioMapper = themeRadioMapper2;
        this.userMapper = userMapper2;
        this.trackMapper = requestBuilder2;
    }

    private ThemeRadioDetails combine(ThemeRadioResult result) {
        try {
            return new ThemeRadioDetails
                    (ThemeRadioMapper.buildThemeRadio(result.radio),
                    TrackEntityCollection.of(this.trackMapper.transformPage(result.trackEntities)),
                    TrackCollection.of(this.userMapper.transformPage(result.tracks)));
        } finally {
            // Runs in finally, so the result is released even when buildThemeRadio throws for a
            // missing id.
            DeviceUtils2.closeQuietly(result);
        }
    }

    @Override
    public final Object transform(Object object) {
        return combine((ThemeRadioResult) object);
    }
}
