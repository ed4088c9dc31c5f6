package unnamed;

/**
 * The onboarding page's module: it builds the page's request subcomponent and holds the page's
 * view, which ModuleViewFactory hands out.
 */
public class ViewModule<V extends OnboardingContracts.ActionListener> {
    V view;

    static ComponentContract provideComponent(ComponentBuilderContract builder) {
        return builder.build();
    }

    /**
     * The presenter of the recommended artists' step; its artists come from the API
     * (ArtistRepository), so the page's request subcomponent is not needed by it.
     */
    static OnboardingContracts.JourneyView provideJourneyView(OnboardingJourney journey, ComponentContract component, OnboardingPager router, OnboardingContracts.ArtistSelectionView view, android.content.Context context, ObjectMapperProvider resources, Player player, PreviewPlayer previewPlayer) {
        return new RecommendationPresenter(view, journey, router, new ArtistRepository(), context, resources, player, previewPlayer);
    }
}
