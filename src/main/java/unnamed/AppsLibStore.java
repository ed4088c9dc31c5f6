/*
 * Store entry that counts as installed only when its client package is found on the device; its
 * market URL is a fixed string that does not use the package name field.
 */
package unnamed;

/**
 * The AppsLib store.
 */
public final class AppsLibStore extends AppStore {

	@Override
	public final String getName() {
		return "AppsLib Store";
	}

	@Override
	public final boolean requiresInstallCheck() {
		return true;
	}

	@Override
	protected final String getPackageId() {
		return "com.appslib.vending";
	}

	@Override
	public final String getStoreUrl() {
		return "market://details?id=deezer";
	}
}
