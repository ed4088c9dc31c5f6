package unnamed;

import io.reactivex.Observable;

/**
 * Loads a theme radio's record from the API.
 */
public final class ThemeDataSource {

    public final Observable<RadioRecord> getTheme(String themeId, boolean withTracks) {
        return ContentApi.load(LicenceManager.getUserId(), "/radio/" + themeId, new ClassJsonParser<>(RadioRecord.class));
    }
}
