/*
 * Hand-wired injector for an ad tracker fragment. A URL checker from the app module and user
 * settings built from the application component feed a member injector, and inject applies that
 * injector to a fragment.
 */
package unnamed;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InjectorComponentImpl implements Injector2 {
    private Provider<UrlChecker> urlCheckerProvider;
    private Provider<AppComponent> appComponentProvider;
    private Provider<UserSettings> userSettingsProvider;
    private MembersInjector<AdTrackerFragment> membersInjector;

    private InjectorComponentImpl(final InjectorBuilder builder) {
        assert builder != null;
        // The URL checker provider depends only on the module.
        this.urlCheckerProvider = PixelApiFactory.createPixelApiFactory(builder.module);
        this.appComponentProvider = new Factory<AppComponent>() {
            private final AppComponent2 appComponent = builder.appComponent;

            @Override
            public final AppComponent get() {
                // dagger's checkNotNull throws a NullPointerException with this message if the
                // application component returns null. Each get asks the component again.
                return (AppComponent) Preconditions.checkNotNull(this.appComponent.appComponent(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Takes the app component provider rather than a value, so the component is read whenever
        // user settings are produced.
        this.userSettingsProvider = UserSettingsFactory.createUserSettingsFactory(builder.module, appComponentProvider);
        // The member injector receives providers, so every inject call pulls values again.
        this.membersInjector = PixelTrackerMembersInjector.createMembersInjector(urlCheckerProvider, userSettingsProvider);
    }

    public static InjectorBuilder builder() {
        return new InjectorBuilder();
    }

    @Override
    public final void inject(AdTrackerFragment adTrackerFragment) {
        this.membersInjector.injectMembers(adTrackerFragment);
    }

    public static final class InjectorBuilder {
        AppModule module;
        AppComponent2 appComponent;

        private InjectorBuilder() {
        }

        /**
         * The module is optional and defaults to a new AppModule. A missing application component
         * makes build throw an IllegalStateException.
         */
        public final Injector2 build() {
            if (module == null) {
                module = new AppModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new InjectorComponentImpl(this);
        }
    }
}
