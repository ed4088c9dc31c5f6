/*
 * Web portal entry with no install check, so isInstalled reports true; its store URL is a fixed
 * address unrelated to the package name.
 */
package unnamed;

/**
 * The mobile web portal.
 */
public final class MobilePortalStore extends AppStore {

	@Override
	public final String getName() {
		return "Tunewave mobile portal";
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
		return "http://m.tunewave.example";
	}
}
