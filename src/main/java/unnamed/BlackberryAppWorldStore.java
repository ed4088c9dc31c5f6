/*
 * Store entry with install checking turned off, so isInstalled always reports true and the null
 * package id is never looked up; its download URL is fixed.
 */
package unnamed;

/**
 * Blackberry App World store.
 */
public final class BlackberryAppWorldStore extends AppStore {

	@Override
	public final String getName() {
		return "Blackberry App World";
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
		return "http://appworld.blackberry.com/webstore/content/4624";
	}
}
