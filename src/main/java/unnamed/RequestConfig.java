package unnamed;

import android.content.Context;

/** A screen's request: the context that it is made in and the handler of its default destination. */
public class RequestConfig {
    public final Context context;
    public final DefaultRequestHandler handler;

    protected RequestConfig(Context context, DefaultRequestHandler handler) {
        this.context = context;
        this.handler = handler;
    }
}
