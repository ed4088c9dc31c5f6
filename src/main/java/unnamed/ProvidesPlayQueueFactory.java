package unnamed;

/**
 * Returns a new empty DefaultPlayQueue on every get(); the module is not used.
 */
public final class ProvidesPlayQueueFactory
implements InjectionFactory<PlayQueue> {
    private static final boolean assertionsDisabled;
    private final ComponentModule module;

    private ProvidesPlayQueueFactory(ComponentModule componentModule) {
        // The check runs only when assertions are enabled.
        if (!assertionsDisabled && componentModule == null) {
            throw new AssertionError();
        }
        this.module = componentModule;
    }

    public static InjectionFactory<PlayQueue> create(ComponentModule componentModule) {
        return new ProvidesPlayQueueFactory(componentModule);
    }

    @Override
    public final Object get() {
        return NullChecks.checkNotNull(new DefaultPlayQueue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        assertionsDisabled = !ProvidesPlayQueueFactory.class.desiredAssertionStatus();
    }
}
