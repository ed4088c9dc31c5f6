/*
 * Turns a JSON response into a list of ResponseItem objects by streaming through the top-level
 * object and reading only its "data" array. Each array element is read as a tree, and from it come
 * a payload string, an optional MD5_ORIGIN text and a track built from a TrackDto. The class is an
 * RxJava Function so it can sit in a mapping step; any input or parsing failure surfaces as an
 * IllegalArgumentException.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

public final class JsonDataParser implements Function {
    @NonNull
    private final ObjectMapperProvider mapperProvider;

    @NonNull
    private final RequestBuilder2 converter;

    public JsonDataParser(@NonNull final ObjectMapperProvider mapperProvider, @NonNull final RequestBuilder2 converter) {
        this.mapperProvider = mapperProvider;
        this.converter = converter;
    }

    private List<ResponseItem> parseResponse(final JsonResponse response) {
        // A null response, or null or empty JSON text, is rejected before any parsing begins.
        if (response == null || TextUtils.isEmpty(response.getJson())) { throw new IllegalArgumentException("Empty json"); }
        final ObjectMapper mapper = mapperProvider.getMapper();
        try {
            final JsonParser parser = mapper.getFactory().createParser(response.getJson());

            // The collector's create supplies the list that onField fills, and that filled list is
            // what this method returns.
            return JsonStreamUtils.readObject(parser, new JsonCollector<List<ResponseItem>>() {
                @NonNull
                @Override
                public List<ResponseItem> create() {
                    return new ArrayList<>();
                }

                @Override
                public boolean onField(@NonNull final JsonParser currentParser, @NonNull final List<ResponseItem> list) throws IOException {
                    // Only the "data" field is read here, as an array whose elements each go to
                    // handle; every other field returns false.
                    if ("data".equals(currentParser.getCurrentName())) {
                        JsonStreamUtils.readArray(parser, new JsonObjectHandler() {
                            @Override
                            public boolean handle(@NonNull final JsonParser parser) throws IOException {
                                ResponseItem item = new ResponseItem();
                                JsonNode jsonNode = parser.readValueAs(JsonNode.class);
                                // A missing payload node becomes the literal "{}", so item.payload
                                // is set in both branches and is never null.
                                final JsonNode payload = jsonNode.get("__PAYLOAD__");
                                if (payload == null || TextUtils.isEmpty(payload.toString())) {
                                    item.payload = "{}";
                                } else {
                                    item.payload = payload.toString();
                                }
                                // When the node is absent, md5Origin is left unset.
                                final JsonNode md5Node = jsonNode.get("MD5_ORIGIN");
                                if (md5Node != null) {
                                    item.md5Origin = md5Node.asText();
                                }
                                // The same tree is read a second time through the mapper as a
                                // TrackDto, which is then converted into the item's track.
                                item.track = RequestBuilder2.buildTrack(jsonNode.traverse(mapper).readValueAs(TrackDto.class));
                                list.add(item);
                                return true;
                            }
                        });
                        return true;
                    }
                    return false;
                }
            });
        } catch (IOException e) {
            // Jackson I/O errors are rethrown unchecked, which keeps apply free of checked
            // exceptions.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public Object apply(final Object value) {
        // The input must be a JsonResponse; any other type fails the cast with a
        // ClassCastException.
        return parseResponse((JsonResponse) value);
    }
}
