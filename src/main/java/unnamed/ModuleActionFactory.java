/*
 * Provides the Action2 held in the ActionModule action field. The field is read again on every
 * get, so later changes to it are seen; a null field makes get throw a NullPointerException with
 * the message below.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleActionFactory implements Factory<Action2> {

    /**
     * When assertions are disabled, the constructor accepts a null module, and get then throws on
     * the field read.
     */
    private static final boolean assertionsOff;
    private final ActionModule module;

    static {
        boolean disabled;
        if (!ModuleActionFactory.class.desiredAssertionStatus()) {
            disabled = true;
        } else {
            disabled = false;
        }

        assertionsOff = disabled;
    }

    private ModuleActionFactory(ActionModule module) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    public static Factory<Action2> create(ActionModule module) {
        return new ModuleActionFactory(module);
    }

    @Override
    public final Action2 get() {
        return Preconditions.checkNotNull(this.module.action, "Cannot return null from a non-@Nullable @Provides method");
    }
}
