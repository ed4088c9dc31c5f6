/*
 * Streams a JsonResponse body and collects the array found under the "data" field into
 * DynamicPageItem objects, then wraps them in a ListItemCursor. A null response or a null or empty
 * body gives null. Unlike the sibling parsers, a parse error here is logged and also gives null
 * instead of an exception.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DynamicItemsParser implements Transformer<JsonResponse, ItemCursor> {
    @NonNull
    private final ObjectMapperProvider mapperProvider;

    public DynamicItemsParser(@NonNull ObjectMapperProvider objectMapperProvider) {
        this.mapperProvider = objectMapperProvider;
    }

    @Override
    public final ItemCursor transform(JsonResponse response) {
        List<DynamicPageItem> list;
        if (response == null) {
            return null;
        }
        String json = response.getBody();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        ObjectMapper mapper = this.mapperProvider.get();
        try {
            // The collector starts from an empty list. handleField consumes only a field named
            // "data"; for any other name it returns false and leaves the field to JsonStreamUtils.
            list = (List) JsonStreamUtils.readObject(mapper.getFactory().createParser(json), new JsonStreamUtils.JsonCollector<List<DynamicPageItem>>() {
                @NonNull
                public final Object newResult() {
                    return new ArrayList();
                }

                public final boolean handleField(@NonNull JsonParser jsonParser, @NonNull Object obj) throws IOException {
                    List list = (List) obj;
                    if (!"data".equals(jsonParser.getCurrentName())) {
                        return false;
                    }
                    // Uses addAll rather than assignment, so if "data" appears more than once the
                    // arrays are appended in document order.
                    list.addAll(Arrays.asList((DynamicPageItem[]) jsonParser.readValueAs(DynamicPageItem[].class)));
                    return true;
                }
            });
        } catch (IOException e) {
            new StringBuilder("Error parsing the dynamic page items with JSON  -> ").append(response.getBody());
            // The error is only logged; setting list to null makes the method return null below.
            Logger2.error(e);
            list = null;
        }
        if (list != null) {
            return new ListItemCursor(list);
        }
        return null;
    }
}
