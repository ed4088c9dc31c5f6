/*
 * Dagger factory whose get returns the Preferences from the static CoreModule.providePreferences,
 * called fresh each time. A null value raises a NullPointerException carrying the provides-method
 * message.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the Preferences object.
 */
public final class ProvidedPreferencesFactory implements Factory<Preferences> {

    private final CoreModule module;

    private ProvidedPreferencesFactory(CoreModule module) {
        // Skipped unless JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public static Factory<Preferences> create(CoreModule module) {
        return new ProvidedPreferencesFactory(module);
    }

    @Override
    public Preferences get() {
        return Preconditions.checkNotNull(CoreModule.providePreferences(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
