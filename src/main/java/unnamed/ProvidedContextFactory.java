/*
 * Dagger factory that returns the context field of the stored CoreModule, throwing a
 * NullPointerException if that field is null.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedContextFactory implements Factory<Context>  {

    private final CoreModule module;

    private ProvidedContextFactory(CoreModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Context> create(CoreModule module) {
        return new ProvidedContextFactory(module);
    }

    @Override
    public Context get(){
        // This reads the module instance rather than a static method, so the module's context must
        // be set before get runs.
        return Preconditions.checkNotNull(
                module.context, "Cannot return null from a non-@Nullable @Provides method");
    }
}
