package unnamed;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * Loads the theme radios (mixes) that the API offers.
 */
public final class MixesSource extends ListSource<ThemeRadio> {
    public final void load() {
        request("/radios");
    }

    @Override
    final ThemeRadio read(@NonNull JsonNode item, @NonNull ObjectCodec codec) {
        ThemeRadio radio = new ThemeRadio(item.path("id").asText());
        radio.title = item.path("title").asText();
        radio.picture = item.path("picture").asText();
        return radio;
    }
}
