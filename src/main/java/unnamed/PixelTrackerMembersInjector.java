/*
 * Sets the urlChecker and userSettings fields of an AdTrackerFragment from two providers, taking a
 * value from each provider on every injectMembers call. Instances come only from
 * createMembersInjector, because the constructor is private. Its asserts reject null providers
 * only when assertions are enabled.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PixelTrackerMembersInjector implements MembersInjector<AdTrackerFragment> {
	private final Provider<UrlChecker> pixelApiProvider;
	private final Provider<UserSettings> userSettingsProvider;

	private PixelTrackerMembersInjector(Provider<UrlChecker> pixelApiProvider, Provider<UserSettings> userSettingsProvider) {
		assert pixelApiProvider != null;
		this.pixelApiProvider = pixelApiProvider;
		assert userSettingsProvider != null;
		this.userSettingsProvider = userSettingsProvider;
	}

	public static MembersInjector<AdTrackerFragment> createMembersInjector(Provider<UrlChecker> pixelApiProvider, Provider<UserSettings> userSettingsProvider) {
		return new PixelTrackerMembersInjector(pixelApiProvider, userSettingsProvider);
	}

	@Override
	public final void injectMembers(AdTrackerFragment instance) {
		// A null fragment throws before either provider is queried.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.urlChecker = pixelApiProvider.get();
		instance.userSettings = userSettingsProvider.get();
	}
}
