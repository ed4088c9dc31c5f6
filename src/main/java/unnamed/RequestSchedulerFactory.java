package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Makes a new formatted log on each get().
 */
public final class RequestSchedulerFactory implements Factory<LogSink> {
    private final CoreRequestModule module;

    private RequestSchedulerFactory(CoreRequestModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<LogSink> create(CoreRequestModule module) {
        return new RequestSchedulerFactory(module);
    }

    @Override
    public LogSink get() {
        return Preconditions.checkNotNull(new FormattedLogSink(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
