package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory class that provides the {@link Context} of a {@link TransformationModule}.
 */
public final class ContextFactory implements Factory<Context> {
    private final TransformationModule module;

    private ContextFactory(TransformationModule module) {
        this.module = module;
    }

    public static Factory<Context> create(TransformationModule module) {
        return new ContextFactory(module);
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
