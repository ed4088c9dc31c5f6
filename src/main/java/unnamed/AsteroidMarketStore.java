/*
 * Store entry that counts as installed only when its client package is present on the device; its
 * market URL ends with this app's package name, taken from the base constructor.
 */
package unnamed;

/**
 * The Parrot Asteroid Market.
 */
public final class AsteroidMarketStore extends AppStore {

	@Override
	public final String getName() {
		return "ASTEROID Market";
	}

	@Override
	public final boolean requiresInstallCheck() {
		return true;
	}

	@Override
	protected final String getPackageId() {
		return "com.parrot.asteroidmarket";
	}

	@Override
	public final String getStoreUrl() {
		return "market://details?id=" + this.packageName;
	}
}
