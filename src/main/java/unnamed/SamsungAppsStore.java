/*
 * Store entry that counts as installed only when its client package is present; its URL uses the
 * store's own scheme followed by this app's package name.
 */
package unnamed;

/**
 * The Samsung Apps.
 */
public final class SamsungAppsStore extends AppStore {

	@Override
	public final String getName() {
		return "Samsung Apps";
	}

	@Override
	public final boolean requiresInstallCheck() {
		return true;
	}

	@Override
	protected final String getPackageId() {
		return "com.sec.android.app.samsungapps";
	}

	@Override
	public final String getStoreUrl() {
		return "samsungapps://ProductDetail/" + this.packageName;
	}
}
