package unnamed;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;

/**
 * Loads the artists that the API recommends for the onboarding choices picked, as the JSON
 * answer of "/onboarding/artists/{choice ids}": each is one of the artist's tracks, to preview,
 * with the artist as its payload.
 */
public final class ArtistRepository {

    public final Observable<JsonResponse> fetchArtists(List<String> choiceIds) {
        return ContentApi.load(LicenceManager.getUserId(), "/onboarding/artists/" + TextUtils.join(",", choiceIds), new Transformer<JsonParser, JsonResponse>() {
            @Override
            public JsonResponse transform(JsonParser json) {
                try {
                    return new JsonResponse(json.readValueAsTree().toString());
                } catch (IOException e) {
                    throw new IllegalArgumentException("Unable to read the recommended artists", e);
                }
            }
        });
    }
}
