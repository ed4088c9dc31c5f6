package unnamed;

import com.garlemex.core.sponge.exceptions.NetworkException;
import com.garlemex.core.sponge.exceptions.ParseException;

import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The content calls of the app's API (at the setting api_base_url): pages are read with GET, the
 * user's library is changed with POST and DELETE. Loads and changes run on the I/O scheduler.
 */
public final class ContentApi {
    static final ObjectMapperProvider MAPPERS = new ObjectMapperProvider();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private ContentApi() {
    }

    /** The JSON body of the answer to a GET of the path. */
    public static JsonResponse get(String path) {
        return call(new Request.Builder().url(AppConfig.getBaseUrl() + path).get().build());
    }

    /** The JSON body of the answer to the verb (POST or DELETE) on the path with a form body. */
    public static JsonResponse send(String verb, String path, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        return call(new Request.Builder().url(AppConfig.getBaseUrl() + path).method(verb, form.build()).build());
    }

    /** Reads the JSON body as the given type; a body that doesn't fit it is a ParseException. */
    public static <T> T read(JsonResponse response, Class<T> type) {
        try {
            return MAPPERS.get().readValue(response.getBody(), type);
        } catch (IOException e) {
            throw new ParseException(e);
        }
    }

    /** Loads the path, reads its body as the DTO type and maps it with the mapper, on the I/O scheduler. */
    public static <T> Observable<T> load(final String path, final Class<?> dtoType, final Transformer mapper) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() {
                return (T) mapper.transform(read(get(path), dtoType));
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the change (POST or DELETE on the path) on the I/O scheduler, at once; the Completable
     * that it returns completes when the server took it, or fails (a failure is also logged).
     */
    public static Completable change(final String verb, final String path, final String... params) {
        Completable change = Completable.fromAction(new Action() {
            @Override
            public void run() {
                send(verb, path, params);
            }
        }).subscribeOn(Schedulers.io()).cache();
        change.subscribe(Functions.EMPTY_ACTION, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                Logger2.error(error);
            }
        });
        return change;
    }

    private static JsonResponse call(Request request) {
        try (Response response = CLIENT.newCall(request).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw NetworkException.createFromServerError(response.code() + " " + body);
            }
            return new JsonResponse(body);
        } catch (IOException e) {
            throw new NetworkException(2, e.getMessage(), e);
        }
    }
}
