package unnamed;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import io.reactivex.Observable;

/**
 * Loads the onboarding choices that the API offers the user, as the JSON answer of
 * "/onboarding/choices" (an array of choices).
 */
public final class ItemRepository {

    public final Observable<JsonResponse> load() {
        return ContentApi.load(LicenceManager.getUserId(), "/onboarding/choices", new Transformer<JsonParser, JsonResponse>() {
            @Override
            public JsonResponse transform(JsonParser json) {
                try {
                    return new JsonResponse(json.readValueAsTree().toString());
                } catch (IOException e) {
                    throw new IllegalArgumentException("Unable to read the onboarding choices", e);
                }
            }
        });
    }
}
