/*
 * Reads a JsonResponse body as a JSON array of ArtistChoiceData and returns it as a list. A null
 * response gives null, and any IOException is rethrown as IllegalArgumentException.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class DynamicItemListParser implements Transformer {
    @NonNull
    private final ObjectMapperProvider mapperProvider;

    public DynamicItemListParser(@NonNull ObjectMapperProvider objectMapperProvider) {
        this.mapperProvider = objectMapperProvider;
    }

    private List<ArtistChoiceData> parseItems(JsonResponse jsonResponse) {
        if (jsonResponse == null) {
            return null;
        }
        // The ObjectMapper is fetched from the provider on each call rather than cached in a
        // field.
        ObjectMapper mapper = this.mapperProvider.get();
        try {
            // Arrays.asList returns a fixed-size list backed by the array, so add or remove on the
            // result throws UnsupportedOperationException.
            return Arrays.asList((ArtistChoiceData[]) mapper.readValue(jsonResponse.getBody(), ArtistChoiceData[].class));
        } catch (IOException e) {
            throw new IllegalArgumentException("An error occurred while trying to parse Json entity to DynamicPageItem.", e);
        }
    }

    @Override
    public final Object transform(Object object) {
        return parseItems((JsonResponse) object);
    }
}
