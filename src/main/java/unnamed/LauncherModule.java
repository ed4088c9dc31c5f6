package unnamed;

/**
 * The onboarding choice page's module: it builds the page's request subcomponent and holds the
 * page's view.
 */
public final class LauncherModule extends ViewModule<OnboardingContracts.ChoiceSelectionView> {
    static ComponentContract provideComponent(ComponentBuilderContract builder) {
        return builder.build();
    }
}
