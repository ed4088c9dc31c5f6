package unnamed;

/**
 * The onboarding end page's module: it builds the page's request subcomponent, holds the page's
 * view and makes its presenter.
 */
public final class ScreenModule extends ViewModule<OnboardingContracts.ActionHandler> {
    /** The end page's presenter; it plays the user's flow in the app's player. */
    static OnboardingContracts.ScreenView provideScreenView(OnboardingContracts.ActionHandler view, OnboardingJourney journey, OnboardingPager pager, OnboardingFlowController flowController, AlarmHelper alarmHelper, PercentageProvider userProvider, ComponentContract component) {
        return new OnboardingPresenter(view, journey, pager, flowController, alarmHelper, new PlaybackPreferences(PlayerController.getInstance()), userProvider);
    }
}
