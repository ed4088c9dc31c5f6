/*
 * Parses a JsonResponse body as one DynamicPageItem and wraps it in a one-item ListItemCursor,
 * which gives the same cursor shape as DynamicItemsParser. A null response gives null. Unlike that
 * parser, a parse error here throws IllegalArgumentException.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Collections;

public final class SingleDynamicItemParser implements Transformer<JsonResponse, ItemCursor> {
    @NonNull
    private final ObjectMapperProvider mapperProvider;

    public SingleDynamicItemParser(@NonNull ObjectMapperProvider objectMapperProvider) {
        this.mapperProvider = objectMapperProvider;
    }

    @Override
    @Nullable
    public final ItemCursor transform(JsonResponse jsonResponse) {
        if (jsonResponse == null) {
            return null;
        }
        ObjectMapper mapper = this.mapperProvider.get();
        try {
            // Collections.singletonList is immutable, so the cursor's backing list cannot grow.
            return new ListItemCursor(Collections.singletonList((DynamicPageItem) mapper.readValue(jsonResponse.getBody(), DynamicPageItem.class)));
        } catch (IOException e) {
            throw new IllegalArgumentException("An error occurred while trying to parse Json entity to DynamicPageItem.", e);
        }
    }
}
