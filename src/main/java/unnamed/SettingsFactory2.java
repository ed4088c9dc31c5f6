/*
 * Provides a ReloadEvent from AppModule.createReloadEvent on every get and keeps no cache; a null
 * result throws a NullPointerException with the message below. The module is kept only for the
 * constructor check.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory2 implements Factory<ReloadEvent> {
    private static final boolean assertionsOff;
    private final AppModule module;

    static {
        boolean disabled;
        if (!SettingsFactory2.class.desiredAssertionStatus()) {
            disabled = true;
        } else {
            disabled = false;
        }

        assertionsOff = disabled;
    }

    /**
     * With assertions off, a null module is accepted without error, since get never reads it.
     */
    private SettingsFactory2(AppModule module) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    public static Factory<ReloadEvent> create(AppModule module) {
        return new SettingsFactory2(module);
    }

    @Override
    public final ReloadEvent get() {
        return Preconditions.checkNotNull(AppModule.createReloadEvent(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
