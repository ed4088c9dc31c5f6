package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * One method of the app's API: its verb, path and parameters. The parameters of a POST or PUT
 * are sent as a form body, those of a GET or DELETE in the query.
 */
public class RequestSpec {
    @NonNull
    final HttpMethod verb;
    @NonNull
    final String path;
    final List<Pair<String, String>> params = new ArrayList<>();

    public RequestSpec(@NonNull HttpMethod verb, @NonNull String path) {
        this.verb = verb;
        this.path = path;
    }

    public final RequestSpec param(@NonNull String name, @Nullable Object value) {
        if (value != null) {
            this.params.add(Pair.create(name, String.valueOf(value)));
        }
        return this;
    }

    final boolean hasBody() {
        return this.verb == HttpMethod.POST || this.verb == HttpMethod.PUT;
    }

    @Nullable
    final RequestBody body() {
        if (!hasBody()) {
            return null;
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Pair<String, String> param : this.params) {
            form.add(param.first, param.second);
        }
        return form.build();
    }

    /** The same method and parameters at another path. */
    final RequestSpec withPath(@NonNull String path) {
        RequestSpec spec = new RequestSpec(this.verb, path);
        spec.params.addAll(this.params);
        return spec;
    }
}
