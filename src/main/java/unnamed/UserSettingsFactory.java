/*
 * Supplies UserSettings by getting a component from the AppComponent provider on every get() call
 * and reading its settingsHolder.userSettings. A null value raises an exception through
 * Preconditions instead of being returned. Instances come only from createUserSettingsFactory,
 * because the constructor is private.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserSettingsFactory implements Factory<UserSettings> {
	private final AppModule module;
	private final Provider<AppComponent> appComponentProvider;

	private UserSettingsFactory(AppModule module, Provider<AppComponent> appComponentProvider) {
		assert module != null;
		this.module = module;
		assert appComponentProvider != null;
		this.appComponentProvider = appComponentProvider;
	}

	public static Factory<UserSettings> createUserSettingsFactory(AppModule module, Provider<AppComponent> appComponentProvider) {
		return new UserSettingsFactory(module, appComponentProvider);
	}

	@Override
	public final UserSettings get() {
		return Preconditions.checkNotNull(appComponentProvider.get().settingsHolder.userSettings, "Cannot return null from a non-@Nullable @Provides method");
	}
}
