/*
 * Creates a new RequestMonitor for each request, each sharing the LogSink this factory was
 * constructed with.
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * simple factory implementation
 */
public final class MonitorFactory implements RequestCallbackFactory {

    private LogSink logger;

    public MonitorFactory(LogSink logger) {
        super();
        this.logger = logger;
    }

    @NonNull @Override
    public final RequestCallback createCallback(Request3 request) {
        return new RequestMonitor(request, logger);
    }
}
