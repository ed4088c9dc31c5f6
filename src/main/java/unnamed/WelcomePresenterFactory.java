/*
 * Dagger factory for the welcome presenter: each get builds a new WelcomePresenter from the
 * module's view and saved state, plus values drawn from three providers at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomePresenterFactory implements Factory<FlowWelcomeContract.Presenter> {

    private final FlowWelcomeModule module;
    private final Provider<Preferences> tracker;
    private final Provider<PercentageProvider> repository;
    private final Provider<ComponentContract> settingsProvider;
    /**
     * True when assertions are disabled for this class; the constructor's null checks then do
     * nothing.
     */
    private static final boolean assertionsOff;

    static {
        assertionsOff = !WelcomePresenterFactory.class.desiredAssertionStatus();
    }

    private WelcomePresenterFactory(final FlowWelcomeModule module,
                                    final Provider<Preferences> tracker,
                                    final Provider<PercentageProvider> repository,
                                    final Provider<ComponentContract> settingsProvider) {
        // Each argument is checked only when assertions are enabled, in declaration order, so the
        // first null one raises AssertionError.
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && tracker == null) {
            throw new AssertionError();
        }
        this.tracker = tracker;
        if (!assertionsOff && repository == null) {
            throw new AssertionError();
        }
        this.repository = repository;
        if (!assertionsOff && settingsProvider == null) {
            throw new AssertionError();
        }
        this.settingsProvider = settingsProvider;
    }

    /**
     * The only way to build the factory from outside, since the constructor is private.
     */
    public static Factory<FlowWelcomeContract.Presenter> create(final FlowWelcomeModule module,
                                                            final Provider<Preferences> tracker,
                                                            final Provider<PercentageProvider> repository,
                                                            final Provider<ComponentContract> settingsProvider) {
        return new WelcomePresenterFactory(module, tracker, repository, settingsProvider);
    }

    @Override
    public final FlowWelcomeContract.Presenter get() {
        // Argument mapping: tracker supplies the Preferences, repository the PercentageProvider,
        // and the settings provider's profile request manager becomes the OnboardingStateSource.
        // Providers are read on every get, so no presenter is shared between calls.
        return (FlowWelcomeContract.Presenter) Preconditions.checkNotNull(
                new WelcomePresenter(
                        module.view,
                        module.savedState,
                        tracker.get(),
                        repository.get(),
                        settingsProvider.get().getProfileRequestManager())
                , "Cannot return null from a non-@Nullable @Provides method");
    }

}
