package unnamed;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import deezer.android.app.DZMidlet;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Loads a list of content from the API as the logged-in user sees it, for the menus of the media
 * browser: each listener gets the list, or the failure, on the main thread.
 */
public abstract class ListSource<T> {
    private final List<SourceListener<T>> listeners = new CopyOnWriteArrayList<>();

    public final void addListener(@NonNull SourceListener<T> listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(@NonNull SourceListener<T> listener) {
        this.listeners.remove(listener);
    }

    /** Drops the listener of a menu's pending load, which then gets no answer. */
    public final void unsubscribe(@NonNull Object listener) {
        this.listeners.remove(listener);
    }

    /** Reads one item of the list that the API sent. */
    abstract T read(@NonNull JsonNode item, @NonNull ObjectCodec codec) throws IOException;

    /** Loads the list at the path, with the parameters given as name, value pairs. */
    final void request(@NonNull String path, Object... params) {
        RequestSpec spec = new RequestSpec(HttpMethod.GET, path).param("user_id", LicenceManager.getUserId());
        for (int i = 0; i + 1 < params.length; i += 2) {
            spec.param(String.valueOf(params[i]), params[i + 1]);
        }
        RequestBuilder builder = RequestBuilder.create(spec, new ResponseLoader<Response, List<T>>(new Transformer<JsonParser, List<T>>() {
            @Override
            public List<T> transform(JsonParser parser) {
                try {
                    List<T> items = new ArrayList<>();
                    for (JsonNode item : parser.<JsonNode>readValueAsTree().path("data")) {
                        items.add(read(item, parser.getCodec()));
                    }
                    return items;
                } catch (IOException e) {
                    throw new IllegalArgumentException("Unable to read the list of " + path, e);
                }
            }
        }));
        builder.policy = NetworkPolicy.networkFirst();
        DZMidlet.instance.components.requestManager.execute(builder.<List<T>>build())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<T>>() {
                    @Override
                    public void accept(List<T> items) {
                        for (SourceListener<T> listener : listeners) {
                            listener.onSuccess(items);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        Logger2.error(error);
                        for (SourceListener<T> listener : listeners) {
                            listener.onFailure();
                        }
                    }
                });
    }
}
