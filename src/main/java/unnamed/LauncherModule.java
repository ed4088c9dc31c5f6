package unnamed;

import android.content.Context;

/**
 * The onboarding choice page's module: it builds the page's request subcomponent and holds the
 * page's view.
 */
public final class LauncherModule extends ViewModule<OnboardingContracts.ChoiceSelectionView> {
    /** The choice page's presenter; it loads the choices that the API offers. */
    static OnboardingContracts.ChoiceView provideChoiceView(OnboardingJourney journey, ComponentContract component, OnboardingPager router, OnboardingContracts.ChoiceSelectionView view, Context context, ObjectMapperProvider resources) {
        return new TrackSelectionPresenter(view, journey, router, new ItemRepository(), context, resources);
    }
}
