/*
 * Store entry that counts as installed only when its client package is present on the device; it
 * links to a web store page whose address ends with this app's package name.
 */
package unnamed;

/**
 * The Google Play Store client.
 */
public final class GooglePlayStore extends AppStore {

	@Override
	public final String getName() {
		return "Google PlayStore";
	}

	@Override
	public final boolean requiresInstallCheck() {
		return true;
	}

	@Override
	protected final String getPackageId() {
		return "com.android.vending";
	}

	@Override
	public final String getStoreUrl() {
		return "http://play.google.com/store/apps/details?id=" + this.packageName;
	}
}
