/*
 * Store entry whose installation is checked through its client package id; its download URL is a
 * fixed web address that is not built from the package name.
 */
package unnamed;

/**
 * The getjar.
 */
public final class GetJarStore extends AppStore {

	@Override
	public final String getName() {
		return "GetJar website";
	}

	@Override
	public final boolean requiresInstallCheck() {
		return true;
	}

	@Override
	protected final String getPackageId() {
		return "getjar.android.client";
	}

	@Override
	public final String getStoreUrl() {
		return "http://www.getjar.com/deezer";
	}
}
