/*
 * Provider of UrlChecker: each get() builds a new UrlChecker around a new CacheMediaFactory and
 * passes it through a non-null check. Instances come only from createPixelApiFactory.
 */
package unnamed;

public final class PixelApiFactory implements InjectionFactory<UrlChecker> {
	private final AppModule module;

	private PixelApiFactory(AppModule module) {
		assert module != null;
		this.module = module;
	}

	public static InjectionFactory<UrlChecker> createPixelApiFactory(AppModule module) {
		return new PixelApiFactory(module);
	}

	@Override
	public final UrlChecker get() {
		return Preconditions.checkNotNull(new UrlChecker(new CacheMediaFactory()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
