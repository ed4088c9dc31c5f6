/*
 * Store entry without an install check, so isInstalled always reports true; its market URL ends
 * with this app's package name.
 */
package unnamed;

/**
 * The Nokia Store.
 */
public final class NokiaStore extends AppStore {

	@Override
	public final String getName() {
		return "Nokia Store";
	}

	@Override
	public final boolean requiresInstallCheck() {
		return false;
	}

	@Override
	protected final String getPackageId() {
		return null;
	}

	@Override
	public final String getStoreUrl() {
		return "market://details?id=" + this.packageName;
	}
}
