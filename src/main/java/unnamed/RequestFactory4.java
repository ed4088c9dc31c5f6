/*
 * Provides a new ProductRepository on every get, built from the Preferences singleton and the
 * module's config field as read at call time. A newly created object is never null, so this
 * checkNotNull cannot throw.
 */
package unnamed;

public final class RequestFactory4 implements InjectionFactory<ProductRepository> {
    private static final boolean assertionsOff;
    private final AppModule module;

    static {
        boolean disabled;
        if (!RequestFactory4.class.desiredAssertionStatus()) {
            disabled = true;
        } else {
            disabled = false;
        }

        assertionsOff = disabled;
    }

    /**
     * With assertions off, a null module is stored, and get then throws when it reads config.
     */
    private RequestFactory4(AppModule module) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    public static InjectionFactory<ProductRepository> create(AppModule module) {
        return new RequestFactory4(module);
    }

    @Override
    public final ProductRepository get() {
        AppModule appModule = this.module;
        return Preconditions.checkNotNull(new ProductRepository(Preferences.getInstance(), appModule.config), "Cannot return null from a non-@Nullable @Provides method");
    }
}
