package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import deezer.android.app.DZMidlet;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * The content calls of the app's API, made through the app's request manager: pages are read with
 * GET as the logged-in user sees them (from the network, from the cache when the network fails),
 * the user's library is changed with POST and DELETE.
 */
public final class ContentApi {
    static final ObjectMapperProvider MAPPERS = new ObjectMapperProvider();

    private ContentApi() {
    }

    /**
     * Loads the path as the user sees it, reads its answer with the parser; the result is
     * delivered on the main thread.
     */
    public static <T> Observable<T> load(String userId, String path, Transformer<JsonParser, T> parser) {
        RequestBuilder builder = RequestBuilder.create(new RequestSpec(HttpMethod.GET, path).param("user_id", userId), new ResponseLoader<Response, T>(parser));
        builder.policy = NetworkPolicy.networkFirst();
        return DZMidlet.instance.components.requestManager.execute(builder.<T>build());
    }

    /** Loads the path, reads its answer as the DTO type and maps it with the mapper. */
    public static <T> Observable<T> load(String userId, String path, final Class<?> dtoType, final Transformer mapper) {
        return load(userId, path, new Transformer<JsonParser, T>() {
            @Override
            public T transform(JsonParser parser) {
                return (T) mapper.transform(new ClassJsonParser(dtoType).transform(parser));
            }
        });
    }

    /**
     * Sends the change (POST or DELETE on the path, with the parameters as name, value pairs) at
     * once; the Completable that it returns completes when the server took it, or fails (a failure
     * is also logged).
     */
    public static Completable change(HttpMethod verb, String path, String... params) {
        RequestSpec spec = new RequestSpec(verb, path);
        for (int i = 0; i + 1 < params.length; i += 2) {
            spec.param(params[i], params[i + 1]);
        }
        RequestBuilder builder = RequestBuilder.create(spec, new ResponseLoader<Response, JsonNode>(new ClassJsonParser<>(JsonNode.class)));
        builder.policy = NetworkPolicy.networkOnly();
        Completable change = DZMidlet.instance.components.requestManager.execute(builder.<JsonNode>build()).ignoreElements().cache();
        change.subscribe(Functions.EMPTY_ACTION, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                Logger2.error(error);
            }
        });
        return change;
    }
}
