package unnamed;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * Reads the JSON answer of an API method, from the network or from the cache, with the given
 * parser.
 */
public class ResponseLoader<ToConvert, Result> implements Loader2<ToConvert, Result> {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    @NonNull
    private final Transformer<JsonParser, Result> parser;

    public ResponseLoader(@NonNull Transformer<JsonParser, Result> parser) {
        this.parser = parser;
    }

    /** The cache key of an answer: answers are kept under their request's key as it is. */
    @Override
    public final String lookup(String key) {
        return key;
    }

    @NonNull
    @Override
    public final Result transform(ToConvert response, CacheNode info) {
        try {
            return parse(((Response) response).getBody().string());
        } catch (IOException e) {
            throw new IllegalArgumentException("Unable to read the answer of " + info.key, e);
        }
    }

    @NonNull
    @Override
    public final Result load(CacheNode info, long maxAge) {
        // The cache store puts the cached answer's text in the node.
        return parse((String) info.value);
    }

    @Override
    public final boolean isLocal() {
        return false;
    }

    private Result parse(String json) {
        try {
            return this.parser.transform(MAPPER.getFactory().createParser(json));
        } catch (IOException e) {
            throw new IllegalArgumentException("Unable to parse " + json, e);
        }
    }
}
